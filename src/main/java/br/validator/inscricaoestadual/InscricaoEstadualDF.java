package br.validator.inscricaoestadual;

/** Inscrição Estadual rule for {@link br.validator.UF#DF}
 *
 * @see br.validator.UF
 * @see br.validator.inscricaoestadual.InscricaoEstadual */
public class InscricaoEstadualDF extends InscricaoEstadual {

    /** Format the given IE to pattern XX.XXXXXX.XXX-XX */
    @Override
    protected String formatData(final String data) {
        StringBuilder sb = new StringBuilder(data.replaceAll("[^\\d]", ""));
        sb.insert(2, ".");
        // Offsets include the earlier dot, giving groups of 2, 6, 3 and 2 digits.
        sb.insert(9, ".");
        sb.insert(13, "-");
        return sb.toString();
    }

    @Override
    public String generate() {
        StringBuilder iePartial = new StringBuilder("07");
        for (int i = 0; i < 9; i++) {
            iePartial.append(Math.round(Math.random() * 9));
        }
        iePartial.append(getValidationDigits(iePartial.toString()));
        return iePartial.toString();
    }

    /** Get IE Distrito Federal partial data.
     *
     * @param iePartial to generate validation digits
     * @return 2 validation digits for the partial IE
     * @throws IllegalArgumentException if the partial IE is invalid */
    protected String getValidationDigits(String iePartial) {
        // Only IE starting with 07 are accepted, with 9 to 11 more digits.
        if (iePartial == null || !iePartial.matches("07\\d{9,11}")) {
            throw new IllegalArgumentException("Invalid partial IE: " + iePartial);
        }
        int d1, d2, dig;
        d1 = d2 = dig = 0;
        final int max = 11;
        for (int i = 0, w1 = 4, w2 = 5; i < max; i++, w1--, w2--) {
            dig = iePartial.charAt(i) - '0';
            d1 += dig * (w1 < 2 ? w1 + 8 : w1);
            d2 += dig * (w2 < 2 ? w2 + 8 : w2);
        }
        d1 = 11 - d1 % 11;
        if (d1 > 9) {
            d1 = 0;
        }
        d2 = 11 - (d2 + d1 * 2) % 11;
        if (d2 > 9) {
            d2 = 0;
        }
        return "" + d1 + d2;
    }

    /** Check if a given IE is valid for Distrito Federal
     *
     * @param data The IE number to be checked
     * @return true if a given IE is valid */
    @Override
    protected boolean validateData(final String data) {
        String ie = data.replaceAll("[^\\d]", "");
        if (!ie.matches("07\\d{11}")) {
            return false;
        }
        return ie.equals(ie.substring(0, 11) + getValidationDigits(ie));
    }
}
