package br.validator.inscricaoestadual;

/**
 * Inscrição estadual RN
 *
 */
public class InscricaoEstadualRN extends InscricaoEstadual {

    /** {@inheritDoc} */
    @Override
    protected String formatData(String value) {
        StringBuilder sb = new StringBuilder(
                value.replaceAll("[^\\d]", "")
        );
        // A length other than 9 is formatted as the 10-digit layout.
        if (sb.length() == 9) {
            sb.insert(2, '.');
            sb.insert(6, '.');
            sb.insert(10, '-');
        } else {
            sb.insert(2, '.');
            sb.insert(4, '.');
            sb.insert(8, '.');
            sb.insert(12, '-');
        }

        return sb.toString();
    }

    /** {@inheritDoc} */
    @Override
    public String generate() {
        StringBuilder sb = new StringBuilder();

        // Picks one of the two lengths with roughly even odds.
        if (Math.round(Math.random()) == 0) {
            // Números da IE
            for (int i = 0; i < 8; i++) {
                sb.append(Math.round(Math.random() * 9));
            }

            // Gera o dígito de validação
            sb.append(getValidationDigit9(sb.toString()));
        } else {
            // Números da IE
            for (int i = 0; i < 9; i++) {
                sb.append(Math.round(Math.random() * 9));
            }

            // Gera o dígito de validação
            sb.append(getValidationDigit10(sb.toString()));
        }

        return sb.toString();
    }

    /**
     * Calcula o dígito de validação para a inscrição estadual de 10 dígitos
     *
     * @param ie Inscrição estadual de 9(nove) caracteres
     * @return Dígito de validação
     */
    protected String getValidationDigit10(String ie) {
        if (ie != null && ie.matches("\\d{9,10}")) {
            int sum = 0;
            for (int i = 0; i < 9; i++) {
                // Weights run 10 down to 2 over the 9 leading digits.
                sum += (ie.charAt(i) - '0') * (10 - i);
            }
            // Multiplying by 10 before taking mod 11 gives the remainder of sum*10, not 11 minus
            // the remainder; a result of 10 maps to 0.
            int tmp = (sum * 10) % 11;
            return String.valueOf(tmp > 9 ? 0 : tmp);
        } else {
            throw new IllegalArgumentException("Invalid partial IE: " + ie);
        }
    }

    /**
     * Calcula o dígito de validação para a inscrição estadual de 9 dígitos
     *
     * @param ie Inscrição estadual de 8(oito) caracteres
     * @return Dígito de validação
     */
    protected String getValidationDigit9(String ie) {
        if (ie != null && ie.matches("\\d{8,9}")) {
            int sum = 0;
            for (int i = 0; i < 8; i++) {
                // Weights run 9 down to 2 over the 8 leading digits.
                sum += (ie.charAt(i) - '0') * (9 - i);
            }
            int tmp = (sum * 10) % 11;
            return String.valueOf(tmp > 9 ? 0 : tmp);
        } else {
            throw new IllegalArgumentException("Invalid partial IE: " + ie);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected boolean validateData(String value) {
        String ie = value.replaceAll("[^\\d]", "");

        // Nine digits use the 8-digit base and ten digits use the 9-digit base; any other length
        // is rejected.
        if (ie.matches("\\d{9}")) {
            return ie.equals(ie.substring(0, 8) + getValidationDigit9(ie));
        } else if (ie.matches("\\d{10}")) {
            return ie.equals(ie.substring(0, 9) + getValidationDigit10(ie));
        }

        return false;
    }
}
