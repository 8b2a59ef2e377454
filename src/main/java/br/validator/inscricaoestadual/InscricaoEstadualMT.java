package br.validator.inscricaoestadual;

/** Inscrição Estadual rule for {@link br.validator.UF#MT}
 *
 * @see br.validator.UF
 * @see br.validator.inscricaoestadual.InscricaoEstadual */
public class InscricaoEstadualMT extends InscricaoEstadual {

    /** Format the given IE to pattern XXXXXXXXXX-X */
    @Override
    protected String formatData(final String data) {
        StringBuilder sb = new StringBuilder(data.replaceAll("[^\\d]", ""));
        sb.insert(10, "-");
        return sb.toString();
    }

    @Override
    public String generate() {
        StringBuilder ie = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            ie.append(Math.round(Math.random() * 9));
        }
        ie.append(getValidationDigit(ie.toString()));
        return ie.toString();
    }

    /** Get IE data Mato Grosso.
     *
     * @param iePartial the IE to generate the validation code
     * @return the validation for the partial IE
     * @throws IllegalArgumentException if the partial IE is invalid */
    protected String getValidationDigit(String iePartial) {
        if (iePartial == null || !iePartial.matches("\\d{10,11}")) {
            throw new IllegalArgumentException("Invalid partial IE: " + iePartial);
        }
        int d, sum;
        d = sum = 0;
        final int max = 10;
        // Weights run 3,2,9..2 over the first 10 digits.
        for (int i = 0, w = 3; i < max; i++, w--) {
            d = (iePartial.charAt(i) - '0') * (w < 2 ? w + 8 : w);
            sum += d;
        }
        d = 11 - sum % 11;
        return String.valueOf(d > 9 ? 0 : d);
    }

    /** Check if a given IE is valid for Mato Grosso.
     *
     * @param data The IE number to be checked
     * @return true if a given IE is valid */
    @Override
    protected boolean validateData(final String data) {
        String ie = data.replaceAll("[^\\d]", "");
        // Any 11-digit string with a matching check digit is accepted; there is no prefix rule.
        if (!ie.matches("\\d{11}")) {
            return false;
        }
        return ie.equals(ie.substring(0, 10) + getValidationDigit(ie));
    }
}
