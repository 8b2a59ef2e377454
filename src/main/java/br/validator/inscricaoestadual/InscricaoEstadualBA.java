package br.validator.inscricaoestadual;

/** Inscrição Estadual rule for {@link br.validator.UF#BA}
 *
 * @see br.validator.UF
 * @see br.validator.inscricaoestadual.InscricaoEstadual */
public class InscricaoEstadualBA extends InscricaoEstadual {

    /** Format the given IE to pattern XXXXXX-XX */
    @Override
    protected String formatData(final String data) {
        StringBuilder sb = new StringBuilder(data.replaceAll("[^\\d]", ""));
        sb.insert(6, "-");
        return sb.toString();
    }

    @Override
    public String generate() {
        StringBuilder iePartial = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            iePartial.append(Math.round(Math.random() * 9));
        }
        iePartial.append(getValidationDigits(iePartial.toString()));
        return iePartial.toString();
    }

    /** Get IE Bahia partial data.
     *
     * @param iePartial to generate validation digits
     * @return 2 validation digits for the partial IE
     * @throws IllegalArgumentException if the partial IE is invalid */
    protected String getValidationDigits(String iePartial) {
        if (iePartial == null || !iePartial.matches("\\d{6,8}")) {
            throw new IllegalArgumentException("Invalid partial IE: " + iePartial);
        }
        // A first digit of 0 to 5 or 8 selects modulo 10, any other uses modulo 11, e.g. 6xxxxx
        // uses 11.
        int modulus = iePartial.matches("[0-58].*") ? 10 : 11;
        int d1, d2, dig;
        d1 = d2 = dig = 0;
        final int max = 6;
        for (int i = 0, w1 = 7, w2 = 8; i < max; i++, w1--, w2--) {
            dig = iePartial.charAt(i) - '0';
            d1 += dig * w1;
            d2 += dig * w2;
        }
        // With modulo 10 the result is at most 10 and only 10 becomes 0.
        d1 = modulus - d1 % modulus;
        if (d1 > 9) {
            d1 = 0;
        }
        d2 = modulus - (d2 + d1 * 2) % modulus;
        if (d2 > 9) {
            d2 = 0;
        }
        // The digits come back second then first, matching their order in an 8-digit IE.
        return "" + d2 + d1;
    }

    /** Check if a given IE is valid for Bahia.
     *
     * @param data The IE number to be checked
     * @return true if a given IE is valid */
    @Override
    protected boolean validateData(final String data) {
        String ie = data.replaceAll("[^\\d]", "");
        if (!ie.matches("\\d{8}")) {
            return false;
        }
        return ie.equals(ie.substring(0, 6) + getValidationDigits(ie));
    }
}
