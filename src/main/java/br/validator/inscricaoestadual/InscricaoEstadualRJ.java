package br.validator.inscricaoestadual;

/**
 * Inscrição estadual RJ
 *
 */
public class InscricaoEstadualRJ extends InscricaoEstadual {

    /** {@inheritDoc} */
    @Override
    protected String formatData(String value) {
        StringBuilder sb = new StringBuilder(
                value.replaceAll("[^\\d]", "")
        );
        // Offsets count the separators inserted before, so 8 digits become "12.345.67-8".
        sb.insert(2, '.');
        sb.insert(6, '.');
        sb.insert(9, '-');

        return sb.toString();
    }

    /** {@inheritDoc} */
    @Override
    public String generate() {
        StringBuilder sb = new StringBuilder();

        // Números da IE
        for (int i = 0; i < 7; i++) {
            sb.append(Math.round(Math.random() * 9));
        }

        // Gera o dígito de validação
        sb.append(getValidationDigit(sb.toString()));

        return sb.toString();
    }

    /**
     * Calcula o dígito de validação para a inscrição estadual
     *
     * @param ie Inscrição estadual de 7(sete) caracteres
     * @return Dígito de validação
     */
    protected static String getValidationDigit(String ie) {
        // Accepts 7 or 8 digits so a full IE can be passed in; only the first 7 are summed.
        if (ie != null && ie.matches("\\d{7,8}")) {
            int sum = 0;
            // Weights run 2, 7, 6, 5, 4, 3, 2, 7: once k drops below 2 it wraps by adding 6, so
            // the first digit weighs 2 and the rest count down from 7.
            for (int i = 0, k = 2; i < 7; i++, k--) {
                sum += (ie.charAt(i) - '0') * (k < 2 ? k + 6 : k);
            }
            // A remainder of 0 or 1 gives 11 or 10, and both map to 0 below.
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

        if (ie.matches("\\d{8}")) {
            // The check digit is recomputed from the first 7 digits, so an 8-digit IE matches only
            // when its last digit equals that result.
            return ie.equals((ie.substring(0, 7) + getValidationDigit(ie)));
        }

        return false;
    }
}
