/*
 * Formats, generates and validates SP inscrições in two shapes: twelve digits with check digits at
 * positions 9 and 12, or a P and twelve digits with one check digit after the first eight. The
 * second check digit is computed over a prefix that includes the first, so generate and
 * validateData place the first one before the second.
 */
package br.validator.inscricaoestadual;

/**
 * Inscrição estadual SP
 *
 */
public class InscricaoEstadualSP extends InscricaoEstadual {

    /** {@inheritDoc} */
    @Override
    protected String formatData(String value) {
        StringBuilder sb = new StringBuilder(
                value.replaceAll("[^\\dPp]", "")
        );
        // Thirteen kept characters means the P form: "P-", then eight digits, a dot, the check
        // digit, a slash, and the last three digits.
        if (sb.length() == 13) {
            sb.replace(0, 1, "P-");
            sb.insert(10, '.');
            sb.insert(12, '/');
        } else {
            sb.insert(3, '.');
            sb.insert(7, '.');
            sb.insert(11, '.');
        }

        return sb.toString();
    }

    /** {@inheritDoc} */
    @Override
    public String generate() {
        StringBuilder sb = new StringBuilder();

        if (Math.round(Math.random()) == 0) {
            // Números da IE
            for (int i = 0; i < 10; i++) {
                sb.append(Math.round(Math.random() * 9));
            }

            // Gera o dígito de validação
            sb.insert(8, getValidationDigit1(sb.toString()));
            // The first check digit already sits at index 8, so this second digit covers all
            // eleven characters.
            sb.append(getValidationDigit2(sb.toString()));
        } else {
            // Números da IE
            sb.append("P");
            for (int i = 0; i < 11; i++) {
                sb.append(Math.round(Math.random() * 9));
            }

            // Gera o dígito de validação
            sb.insert(9, getValidationDigit1(sb.toString()));
        }

        return sb.toString();
    }

    /**
     * Calcula o primeiro dígito de validação
     *
     * @param ie Inscrição estadual de 8(oito) caracteres
     * @return Dígito de validação
     */
    protected String getValidationDigit1(String ie) {
        if (ie != null && ie.matches("[Pp]?\\d{8,12}")) {
            if (ie.matches("[Pp].*")) {
                ie = ie.substring(1);
            }

            int sum = 0;
            int k = 1;
            // Weights skip 2 and 9, giving 1,3,4,5,6,7,8,10; for 11004249 the sum is 164, the
            // remainder 10, and the result 0.
            for (int i = 0; i < 8; i++, k++) {
                k = k == 2 ? k + 1 : k;
                k = k == 9 ? k + 1 : k;
                sum += (ie.charAt(i) - '0') * k;
            }

            int tmp = sum % 11;
            return String.valueOf(tmp > 9 ? 0 : tmp);
        } else {
            throw new IllegalArgumentException("Invalid partial IE: " + ie);
        }
    }

    /**
     * Calcula o segundo dígito de validação
     *
     * @param ie Inscrição estadual de 11(onze) caracteres
     * @return Dígito de validação
     */
    protected String getValidationDigit2(String ie) {
        if (ie != null && ie.matches("\\d{11,12}")) {
            int sum = 0;
            for (int i = 0, k = 3; i < 11; i++, k--) {
                // Weights run 3,2,10,9,...,2; for 11004249011 the sum is 125 and the remainder 4,
                // giving 110042490114.
                sum += (ie.charAt(i) - '0') * (k < 2 ? k + 9 : k);
            }

            int tmp = sum % 11;
            return String.valueOf(tmp > 9 ? 0 : tmp);
        } else {
            throw new IllegalArgumentException("Invalid partial IE: " + ie);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected boolean validateData(String value) {
        String ie = value.replaceAll("[^\\dPp]", "");
        StringBuilder tmp = new StringBuilder();

        // Digits 10 and 11 are copied; the second check digit uses the input's own ninth digit, so
        // a wrong first digit still fails at index 8.
        if (ie.matches("\\d{12}")) {
            tmp.append(ie.substring(0, 8));
            tmp.append(getValidationDigit1(ie));
            tmp.append(ie.substring(9, 11));
            tmp.append(getValidationDigit2(ie));
        } else if (ie.matches("[Pp]\\d{12}")) {
            tmp.append(ie.substring(0, 9));
            tmp.append(getValidationDigit1(ie));
            tmp.append(ie.substring(10));
        } else {
            return false;
        }

        return ie.equals(tmp.toString());
    }
}
