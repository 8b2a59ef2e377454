package br.validator.inscricaoestadual;

/** Inscrição Estadual rule for {@link br.validator.UF#AL}
 *
 * @see br.validator.UF
 * @see br.validator.inscricaoestadual.InscricaoEstadual */
public class InscricaoEstadualAL extends InscricaoEstadual {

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
        StringBuilder iePartial = new StringBuilder("24");
        // Math.round makes cases 0 and 4 half as likely as 1 to 3, so 0 and 8 in the third
        // position come up less often.
        switch ((int) Math.round(Math.random() * 4)) {
            case 0:
                iePartial.append("0");
                break;
            case 1:
                iePartial.append("3");
                break;
            case 2:
                iePartial.append("5");
                break;
            case 3:
                iePartial.append("7");
                break;
            default:
                iePartial.append("8");
                break;
        }
        for (int i = 0; i < 5; i++) {
            iePartial.append(Math.round(Math.random() * 9));
        }
        iePartial.append(getValidationDigit(iePartial.toString()));
        return iePartial.toString();
    }

    /** Get IE Alagoas partial data.
     *
     * @param iePartial to generate validation digit
     * @return 1 validation digit for the partial IE
     * @throws IllegalArgumentException if the partial IE is invalid */
    protected String getValidationDigit(String iePartial) {
        // The third digit must be one of 0, 3, 5, 7 or 8; 8 or 9 digits are accepted so a full IE
        // can be passed.
        if (iePartial == null || !iePartial.matches("24[03578]\\d{5,6}")) {
            throw new IllegalArgumentException("Invalid partial IE: " + iePartial);
        }
        int sum = 0;
        int max = 8;
        for (int i = 0; i < max; i++) {
            sum += (iePartial.charAt(i) - '0') * (9 - i);
        }
        // Multiplying by 10 before the modulo gives a value 0 to 10; 10 maps to 0, so the digit is
        // always one character.
        int product = 10 * sum % 11;
        return String.valueOf((product == 10) ? 0 : product);
    }

    /** Check if a given IE is valid for Alagoas
     *
     * @param data The IE number to be checked
     * @return true if a given IE is valid */
    @Override
    protected boolean validateData(final String data) {
        String ie = data.replaceAll("[^\\d]", "");
        if (!ie.matches("24[03578]\\d{6}")) {
            return false;
        }
        return ie.equals(ie.substring(0, 8) + getValidationDigit(ie));
    }
}
