package br.validator.inscricaoestadual;

/** Inscrição Estadual rule for {@link br.validator.UF#AC}
 *
 * @see br.validator.UF
 * @see br.validator.inscricaoestadual.InscricaoEstadual */
public class InscricaoEstadualAC extends InscricaoEstadual {

    /** Format the given IE to pattern XX.XXX.XXX/XXX-XX */
    @Override
    protected String formatData(final String data) {
        // Each offset counts the separators already inserted, so 13 digits become 2+3+3+3+2
        // groups; reordering the inserts shifts every later one.
        StringBuilder sb = new StringBuilder(data.replaceAll("[^\\d]", ""));
        sb.insert(2, ".");
        sb.insert(6, ".");
        sb.insert(10, "/");
        sb.insert(14, "-");
        return sb.toString();
    }

    @Override
    public String generate() {
        // Every generated value starts with 01, the only prefix validateData accepts.
        StringBuilder iePartial = new StringBuilder("01");
        for (int i = 0; i < 9; i++) {
            iePartial.append(Math.round(Math.random() * 9));
        }
        iePartial.append(getValidationDigits(iePartial.toString()));
        return iePartial.toString();
    }

    /** Get IE Acre partial data.
     *
     * @param iePartial to generate validation digits
     * @return 2 validation digits for the partial IE
     * @throws IllegalArgumentException if the partial IE is invalid */
    protected String getValidationDigits(String iePartial) {
        // Accepts 11 to 13 digits so the same method serves both the 11-digit base and a full
        // 13-digit IE; only the first 11 are read.
        if (iePartial == null || !iePartial.matches("01\\d{9,11}")) {
            throw new IllegalArgumentException("Invalid partial IE: " + iePartial);
        }
        int d1, d2, dig;
        d1 = d2 = dig = 0;
        final int max = 11;
        // Weights run 4,3,2,9..2 for d1 and 5,4,3,2,9..2 for d2 by wrapping below 2 up by 8.
        for (int i = 0, w1 = 4, w2 = 5; i < max; i++, w1--, w2--) {
            dig = iePartial.charAt(i) - '0';
            d1 += dig * (w1 < 2 ? w1 + 8 : w1);
            d2 += dig * (w2 < 2 ? w2 + 8 : w2);
        }
        d1 = 11 - d1 % 11;
        if (d1 > 9) {
            d1 = 0;
        }
        // The first digit takes part in the second sum with weight 2, so d1 must be final before
        // d2 is computed.
        d2 = 11 - (d2 + d1 * 2) % 11;
        if (d2 > 9) {
            d2 = 0;
        }
        return "" + d1 + d2;
    }

    /** Check if a given IE is valid for Acre
     *
     * @param data The IE number to be checked
     * @return true if a given IE is valid */
    @Override
    protected boolean validateData(final String data) {
        String ie = data.replaceAll("[^\\d]", "");
        if (!ie.matches("01\\d{11}")) {
            return false;
        }
        // Rebuilding the IE from its base and comparing as text covers both check digits at once.
        return ie.equals(ie.substring(0, 11) + getValidationDigits(ie));
    }
}
