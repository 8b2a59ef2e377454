package br.validator.inscricaoestadual;

/** Inscrição Estadual rule for {@link br.validator.UF#AP}
 *
 * @see br.validator.UF
 * @see br.validator.inscricaoestadual.InscricaoEstadual */
public class InscricaoEstadualAP extends InscricaoEstadual {

    /** Format the given IE to pattern XX.XXX.XXX-X */
    @Override
    protected String formatData(final String data) {
        StringBuilder sb = new StringBuilder(data.replaceAll("[^\\d]", ""));
        sb.insert(2, ".");
        sb.insert(6, ".");
        sb.insert(10, "-");
        return sb.toString();
    }

    @Override
    public String generate() {
        StringBuilder iePartial = new StringBuilder("03");
        for (int i = 0; i < 6; i++) {
            iePartial.append(Math.round(Math.random() * 9));
        }
        iePartial.append(getValidationDigits(iePartial.toString()));
        return iePartial.toString();
    }

    /** Get IE Amapá partial data.
     *
     * @param iePartial to generate code
     * @return 1 validation digit for the partial IE
     * @throws IllegalArgumentException if the partial IE is invalid */
    protected String getValidationDigits(String iePartial) {
        if (iePartial == null || !iePartial.matches("03\\d{6,7}")) {
            throw new IllegalArgumentException("Invalid partial IE: " + iePartial);
        }
        int d;
        final int max = 8;
        int sum = 0;
        int check = 0;
        // The first 8 digits select a range that changes the starting sum and the digit used when
        // the remainder is 0, e.g. 03017001 starts at 9 with check 1.
        int first = Integer.parseInt(iePartial.substring(0, max));
        if (first >= 3000001 && first <= 3017000) {
            sum = 5;
        } else if (first >= 3017001 && first <= 3019022) {
            sum = 9;
            check = 1;
        }
        for (int i = 0; i < max; i++) {
            d = iePartial.charAt(i) - '0';
            sum += d * (9 - i);
        }
        // A result of 11 means sum % 11 was 0, which uses the range dependent check value instead
        // of 0.
        d = 11 - sum % 11;
        if (d == 10) {
            d = 0;
        } else if (d == 11) {
            d = check;
        }
        return String.valueOf(d);
    }

    /** Check if a given IE is valid for Amapá
     *
     * @param data The IE number to be checked
     * @return true if a given IE is valid */
    @Override
    protected boolean validateData(final String data) {
        String ie = data.replaceAll("[^\\d]", "");
        if (!ie.matches("03\\d{7}")) {
            return false;
        }
        return ie.equals(ie.substring(0, 8) + getValidationDigits(ie));
    }
}
