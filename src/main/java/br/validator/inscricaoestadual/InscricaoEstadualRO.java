package br.validator.inscricaoestadual;

/**
 * Inscrição estadual RO
 *
 */
public class InscricaoEstadualRO extends InscricaoEstadual {

    /** {@inheritDoc} */
    @Override
    protected String formatData(String value) {
        StringBuilder sb = new StringBuilder(
                value.replaceAll("[^\\d]", "")
        );
        // Any length other than 9 gets only a dash before the last digit.
        if (sb.length() == 9) {
            sb.insert(3, '.');
            sb.insert(9, '-');
        } else {
            sb.insert(13, '-');
        }

        return sb.toString();
    }

    /** {@inheritDoc} */
    @Override
    public String generate() {
        StringBuilder sb = new StringBuilder();

        if (Math.round(Math.random()) == 0) {
            // Números da IE
            for (int i = 0; i < 8; i++) {
                sb.append(Math.round(Math.random() * 9));
            }

            // Gera o dígito de validação
            sb.append(getValidationDigitOld(sb.toString()));
        } else {
            // Números da IE
            for (int i = 0; i < 13; i++) {
                sb.append(Math.round(Math.random() * 9));
            }

            // Gera o dígito de validação
            sb.append(getValidationDigit(sb.toString()));
        }

        return sb.toString();
    }

    /**
     * Calcula o dígito de validação para a inscrição estadual
     *
     * @param ie Inscrição estadual de 8(oito) caracteres
     * @return Dígito de validação
     */
    protected static String getValidationDigitOld(String ie) {
        if (ie != null && ie.matches("\\d{8,9}")) {
            int sum = 0;
            // Only digits 3 to 7 count, with weights 6 down to 2; the first three digits do not
            // affect the check digit.
            for (int i = 3; i < 8; i++) {
                sum += (ie.charAt(i) - '0') * (9 - i);
            }
            int tmp = 11 - (sum % 11);
            return String.valueOf(tmp > 9 ? tmp - 10 : tmp);
        } else {
            throw new IllegalArgumentException("Invalid partial IE: " + ie);
        }
    }

    /**
     * Calcula o dígito de validação para a inscrição estadual
     *
     * @param ie Inscrição estadual de 13(treze) caracteres
     * @return Dígito de validação
     */
    protected static String getValidationDigit(String ie) {
        if (ie != null && ie.matches("\\d{13,14}")) {
            int sum = 0;
            // Weights run 6, 5, 4, 3, 2, then wrap to 9 down to 2 for the remaining eight digits.
            for (int i = 0, k = 6; i < 13; i++, k--) {
                sum += (ie.charAt(i) - '0') * (k < 2 ? k + 8 : k);
            }
            // A remainder of 0 or 1 gives 11 or 10, and ten is taken off: 1 or 0.
            int tmp = 11 - (sum % 11);
            return String.valueOf(tmp > 9 ? tmp - 10 : tmp);
        } else {
            throw new IllegalArgumentException("Invalid partial IE: " + ie);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected boolean validateData(String value) {
        String ie = value.replaceAll("[^\\d]", "");

        // Nine digits use the short rule and fourteen the long rule; any other length is rejected.
        if (ie.matches("\\d{9}")) {
            return ie.equals(ie.substring(0, 8) + getValidationDigitOld(ie));
        } else if (ie.matches("\\d{14}")) {
            return ie.equals(ie.substring(0, 13) + getValidationDigit(ie));
        }

        return false;
    }
}
