package br.validator.inscricaoestadual;

/** Inscrição Estadual rule for {@link br.validator.UF#MG}
 *
 * @see br.validator.UF
 * @see br.validator.inscricaoestadual.InscricaoEstadual */
public class InscricaoEstadualMG extends InscricaoEstadual {

    /** Format the given IE to pattern XXX.XXX.XXX/XXXX */
    @Override
    protected String formatData(final String data) {
        StringBuilder sb = new StringBuilder(data.replaceAll("[^\\d]", ""));
        sb.insert(3, ".");
        sb.insert(7, ".");
        sb.insert(11, "/");
        return sb.toString();
    }

    @Override
    public String generate() {
        StringBuilder iePartial = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            iePartial.append(Math.round(Math.random() * 9));
        }
        iePartial.append("00");
        iePartial.append(getValidationDigits(iePartial.toString()));
        return iePartial.toString();
    }

    /** Get IE Minas Gerais partial data.
     *
     * @param iePartial to generate code
     * @return 2 validation digits for the partial IE
     * @throws IllegalArgumentException if the partial IE is invalid */
    protected String getValidationDigits(String iePartial) {
        // Positions 10 and 11 must be 00; the check digits are optional so the full IE can be
        // passed.
        if (iePartial == null || !iePartial.matches("\\d{9}00\\d{0,2}")) {
            throw new IllegalArgumentException("Invalid partial IE: " + iePartial);
        }
        // Newer IE are 13 digits = 11 (base) + 2 (validation digits)
        int dig;
        final int size = 11;
        final int max = 12;
        // A 0 inserted after the third digit gives 12 digits for the first check, which alternates
        // weights 1 and 2 and adds the digits of each product, e.g. 7*2=14 adds 1+4.
        String ie = new StringBuilder(iePartial).insert(3, "0").toString();
        int d1 = 0;
        for (int i = 0; i < max; i++) {
            for (final char c : String.valueOf((ie.charAt(i) - '0') * (i % 2 + 1)).toCharArray()) {
                d1 += c - '0';
            }
        }
        d1 = 10 - d1 % 10;
        if (d1 > 9) {
            d1 = 0;
        }
        dig = 0;
        int d2 = 0;
        // The second check uses the original 11 digits with weights 3,2,11..2, then adds d1 times
        // 2.
        for (int i = 0, w = 3; i < size; i++, w--) {
            dig = (iePartial.charAt(i) - '0') * (w < 2 ? w + 10 : w);
            d2 += dig;
        }
        d2 = 11 - (d2 + d1 * 2) % 11;

        if (d2 > 9) {
            d2 = 0;
        }
        return "" + d1 + d2;
    }

    /** Check if a given IE is valid for Minas Gerais
     *
     * @param data The IE number to be checked
     * @return true if a given IE is valid */
    @Override
    protected boolean validateData(final String data) {
        String ie = data.replaceAll("[^\\d]", "");
        if (!ie.matches("\\d{9}00\\d{2}")) {
            return false;
        }
        return ie.equals(ie.substring(0, 11) + getValidationDigits(ie));
    }
}
