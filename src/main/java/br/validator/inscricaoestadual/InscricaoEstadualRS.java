package br.validator.inscricaoestadual;

/**
 * Inscrição estadual RS
 *
 */
public class InscricaoEstadualRS extends InscricaoEstadual {

    /** {@inheritDoc} */
    @Override
    protected String formatData(String value) {
        StringBuilder sb = new StringBuilder(
                value.replaceAll("[^\\d]", "")
        );

        // Splits off the first three digits with a slash.
        sb.insert(3, '/');

        return sb.toString();
    }

    /** {@inheritDoc} */
    @Override
    public String generate() {
        StringBuilder sb = new StringBuilder();

        // Números da IE
        for (int i = 0; i < 9; i++) {
            sb.append(Math.round(Math.random() * 9));
        }

        // Gera o dígito de validação
        sb.append(getValidationDigit(sb.toString()));

        return sb.toString();
    }

    /**
     * Calcula o dígito de validação para a inscrição estadual
     *
     * @param ie Inscrição estadual de 9(nove) caracteres
     * @return Dígito de validação
     */
    protected static String getValidationDigit(String ie) {
        if (ie != null && ie.matches("\\d{9,10}")) {
            int sum = 0;

            int k = 2;
            for (int i = 0; i < 9; i++) {
                // Weights run 2, then 9 down to 2 after k wraps below 2.
                sum += (ie.charAt(i) - '0') * (k < 2 ? k + 8 : k);
                k--;
            }

            // A remainder of 0 or 1 maps to 0.
            int tmp = 11 - (sum % 11);
            return String.valueOf(tmp > 9 ? 0 : tmp);
        } else {
            throw new IllegalArgumentException("Invalid partial IE: " + ie);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected boolean validateData(String value) {
        String ie = value.replaceAll("[^\\d]", "");

        // Only 10-digit values are accepted, 9 base digits plus the check digit.
        if (ie.matches("\\d{10}")) {
            return ie.equals(ie.substring(0, 9) + getValidationDigit(ie));
        }

        return false;
    }
}
