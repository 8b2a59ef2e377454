package br.validator.inscricaoestadual;

/** Base class for a Inscrição Estadual validator/generator/formatter.
 *
 * @see InscricaoEstadual */
public abstract class InscricaoEstadualBase extends InscricaoEstadual {

    @Override
    public String generate() {
        StringBuilder ie = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            ie.append(Math.round(Math.random() * 9));
        }
        ie.append(getValidationDigit(ie.toString()));
        return ie.toString();
    }

    /** Modulo 11
     *
     * @param iePartial to generate code
     * @return 1 validation digit for the partial IE
     * @throws IllegalArgumentException if the partial IE is invalid digits */
    protected String getValidationDigit(String iePartial) {
        // Accepts the 8-digit base or the full 9-digit IE; only the first 8 digits are weighted 9
        // down to 2.
        if (iePartial == null || !iePartial.matches("\\d{8,9}")) {
            throw new IllegalArgumentException("Invalid partial IE: " + iePartial);
        }
        int d = 0;
        final int max = 8;
        for (int i = 0; i < max; i++) {
            d += (iePartial.charAt(i) - '0') * (9 - i);
        }
        d = 11 - d % 11;
        // A result of 10 or 11 becomes 0 so the check is a single digit.
        return String.valueOf(d > 9 ? 0 : d);
    }

    /** Check if a given IE is valid for this UF
     *
     * @param data The IE number to be checked
     * @return true if a given IE is valid */
    @Override
    protected boolean validateData(final String data) {
        String ie = data.replaceAll("[^\\d]", "");
        if (!ie.matches("\\d{9}")) {
            return false;
        }
        // Subclasses that add a prefix check call this after their own test, so both must hold.
        return ie.equals(ie.substring(0, 8) + getValidationDigit(ie));
    }
}
