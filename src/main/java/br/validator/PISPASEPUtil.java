package br.validator;

public class PISPASEPUtil {

    /**
     * Formats a PIS/PASEP String.
     *
     * @param str a string potentially containing a PIS/PASEP/NIT
     * @return a String containing a formatted PIS/PASEP.
     */
    public static String format(String str) {
        // Validating first guarantees exactly 11 digits after stripping, which the fixed insert
        // positions below rely on.
        if (!validate(str)) {
            throw new IllegalArgumentException("Invalid PIS/PASEP/NIT "+str);
        }
        StringBuilder pisString = new StringBuilder(str.replaceAll("[^\\d]", ""));
        // Each index counts the separators already inserted, so 12345678900 becomes
        // 123.45678.90-0.
        pisString.insert(3, '.');
        pisString.insert(9, '.');
        pisString.insert(12, '-');
        return pisString.toString();
    }

    /**
     * Generates a random valid PIS/PASEP/NIT string.
     *
     * @return a numeric string containing a valid random PIS/PASEP.
     */
    public static String generate() {
        StringBuilder pis = new StringBuilder();
        for (int i=0;i<10;i++) {
            pis.append(Math.round(Math.random()*9));
        }
        String validationDigits = getValidationDigits(pis.toString());

        pis.append(validationDigits);
        return pis.toString();
    }

    /**
     * Generates a formatted valid PIS/PASEP/NIT string.
     *
     * @return a formatted string containing a valid PIS/PASEP/NIT.
     */
    public static String generateFormatted() {
        return format(generate());
    }

    /**
     * Return the validation/verifier digit as string for 10 digits. The
     * algorithm is <i>Modulo 11</i>.
     *
     * @param digits The 10 digits
     * @return the verification digit, using the weights '3,2,9,8,7,6,5,4,3,2';
     *         results above 9 become 0.
     * @throws IllegalArgumentException if the given <tt>digits</tt> not contains
     *                                  only 10 or 11 digits numbers.
     */
    protected static String getValidationDigits(String digits) {

        // Eleven digits are accepted so that validate can pass a full number, but only the first
        // ten are weighed.
        if (digits == null || !digits.matches("\\d{10,11}")) {
            throw new IllegalArgumentException(
                    "Invalid partial PIS/PASEP/NIT: " + digits);
        }

        int weight = 3;
        int validation = 0;
        // weights 3 2 9 8 7 6 5 4 3 2
        for (int i = 0; i < 10; ++i) {
            int number = (digits.charAt(i) - 48); // convert to int from a char

            // Once weight 2 has been used it wraps to 9, so a single counter produces
            // 3,2,9,8,...,2.
            if (weight < 2) {
                weight += 8;
            }

            validation += number * weight--;
        }

        // For example, 1234567890 sums to 231 with remainder 0, and the result 11 becomes the
        // check digit 0.
        int validationDigit = 11 - (validation % 11);

        if (validationDigit > 9) {
            validationDigit = 0;
        }
        return String.valueOf(validationDigit);
    }

    /**
     * Validate a PIS/PASEP/NIT string. It can have format xxx.xxxxx.xx-x or xxxxxxxxxxx.
     *
     * @param str A string containing only digits and optionally dots and a dash.
     * @return true if valid PIS/PASEP/NIT
     */
    public static boolean validate(String str) {

        if (str==null) {
            return false;
        }

        // Every non-digit is dropped, not only dots and the dash, so any separator is accepted.
        String maybePisNumbers = str.replaceAll("[^\\d]", "");

        if (!maybePisNumbers.matches("\\d{11}")) {
            return false;
        }

        int dv = 10;

        return maybePisNumbers.equals(maybePisNumbers.substring(0, dv)
                + getValidationDigits(maybePisNumbers));

    }

}
