package br.validator.inscricaoestadual;

/**
 * Inscrição estadual RR
 *
 */
public class InscricaoEstadualRR extends InscricaoEstadual {

    /** {@inheritDoc} */
    @Override
    protected String formatData(String value) {
        StringBuilder sb = new StringBuilder(
                value.replaceAll("[^\\d]", "")
        );

        sb.insert(2, '.');
        // Offset 9 counts the dot already inserted, putting the dash before the last digit.
        sb.insert(9, '-');

        return sb.toString();
    }

    /** {@inheritDoc} */
    @Override
    public String generate() {
        StringBuilder sb = new StringBuilder("24");

        // Números da IE
        for (int i = 0; i < 6; i++) {
            sb.append(Math.round(Math.random() * 9));
        }

        // Gera o dígito de validação
        sb.append(getValidationDigit(sb.toString()));

        return sb.toString();
    }

    /**
     * Calcula o dígito de validação para a inscrição estadual
     *
     * @param ie Inscrição estadual de 8(oito) caracteres
     * @return Dígito de validação
     */
    protected static String getValidationDigit(String ie) {
        // The input must start with "24"; generate always supplies that prefix.
        if (ie != null && ie.matches("24\\d{6,7}")) {
            int sum = 0;
            for (int i = 0; i < 8; i++) {
                // Weights are 1 to 8 by position, and the digit is sum mod 9, so it is never above
                // 8.
                sum += (ie.charAt(i) - '0') * (i + 1);
            }
            return String.valueOf(sum % 9);
        } else {
            throw new IllegalArgumentException("Invalid partial IE: " + ie);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected boolean validateData(String value) {
        String ie = value.replaceAll("[^\\d]", "");

        if (ie.matches("24\\d{7}")) {
            return ie.equals(ie.substring(0, 8) + getValidationDigit(ie));
        }

        return false;
    }
}
