package br.validator;

import java.util.Formatter;

/**
 * A helper to validate Brazilian Voter Card number.
 */
public class TituloEleitoralUtil {

	/**
	 * Normalizes a Brazilian Voter Card (TituloEleitoral) String to digits only.
	 * 
	 * @param str
	 *            a string potentially containing a Titulo Eleitoral.
	 * @return a String containing only the digits of the Titulo Eleitoral.
	 */
	public static String format(String str) {

        if (!validate(str)) {
                throw new IllegalArgumentException("Invalid Titulo Eleitoral "+str);
        }

		// The digits come back unpadded, because the zero padding done in validate is not applied
		// here.
		return str.replaceAll("[^\\d]", "");
	}
	
	/**
	 * Generates a random valid Titulo Eleitoral.
	 * 
	 * @return a numeric string containing a valid Titulo Eleitoral.
	 */
	public static String generate() {

		StringBuilder voterCard = new StringBuilder();

		for (int i = 0; i < 8; i++) {
			voterCard.append(Math.round(Math.random() * 9));
		}

		// Random state code from 01 to 28.
		Formatter formatter = new Formatter(voterCard);
		// Formatter appends into voterCard, and round(random*27)+1 spans 1 to 28.
		formatter.format("%02d", (Math.round(Math.random() * 27) + 1));

		String validationDigits = getValidationDigits(voterCard.toString());

		voterCard.append(validationDigits);
		return voterCard.toString();
	}

	/**
	 * Return the validation/verifier digits as string. The algorithm is
	 * <i>Modulo 11</i>.
	 * 
	 * @param digits
	 *            The 10 partial digits: BRF1, BRF2,.., BRF8, UF1 and UF2 = 10
	 *            digits.
	 * @return the verification code. Subtract from 11 the remainder of
	 *         BRF1*9 ... BRF8*2 by 11, for the first verifier code. For the
	 *         second verifier use UF1*4, UF2*3, plus the first verifier code
	 *         times 2. Results above 9 become 0.
	 * @throws IllegalArgumentException
	 *             if the given <tt>digits</tt> not contains only 10 to 12
	 *             numbers with a state code from 01 to 28.
	 */
	protected static String getValidationDigits(String digits) {

		// Trailing digits are tolerated so that a full number can be passed, but only positions 0
		// to 9 are read.
		if (digits == null || !digits.matches("\\d{8}(?:0[1-9]|1[0-9]|2[0-8])\\d{0,2}")) {
			throw new IllegalArgumentException(
					"Invalid partial Titulo Eleitoral: " + digits);
		}

		int countDigits = 0, countState = 0;

		for (int i = 0; i < 8; i++) {
			countDigits += (digits.charAt(i) - 48) * (9 - i);
		}

		// For example, 00000001 with state 01 gives sum 2 and first digit 9. Then 9*2 + 0*4 + 1*3
		// = 21, remainder 10, second digit 1, so 000000010191 is valid.
		int validationDigit = 11 - (countDigits % 11);

		if (validationDigit > 9) {
			validationDigit = 0;
		}

		for (int i = 8; i < 10; i++) {
			countState += (digits.charAt(i) - 48) * (12 - i); // 4 3
		}

		int secondValidationDigit = 11 - ((validationDigit * 2) + countState)
				% 11;

		if (secondValidationDigit > 9) {
			secondValidationDigit = 0;
		}

		return "" + validationDigit + secondValidationDigit;
	}

	/**
	 * Validate a Brazilian Voter Card string. It can have format xxxxxxxxxxxx,
	 * xxxxxxxx/xx/xx or xxxxxxxx xx xx.
	 * 
	 * @param str
	 *            A string containing only digits and optionally a forward slash
	 *            or white space.
	 * @return true if valid Titulo Eleitoral.
	 */
	public static boolean validate(String str) {
		
		if (str==null) {
			return false;
		}

		String maybeVoterNumbers = str.replaceAll("[^\\d]", "");

		// This allows 1 to 8 leading digits, so 5 to 12 digits in all, and longer input fails
		// here.
		if (!maybeVoterNumbers.matches("\\d{1,8}(?:0[1-9]|1[0-9]|2[0-8])\\d{2}")) {
			return false;
		}

		// Left-padding with zeros to 12 puts the state code at positions 8 and 9, where
		// getValidationDigits expects it.
		int startIndex = 12 - maybeVoterNumbers.length();
		
		// Normalize up to 12 positions
		if (startIndex>0) {	
			StringBuilder sb = new StringBuilder();
			for (int i=0; i<startIndex; i++) {
				sb.append("0");
			}
			sb.append(maybeVoterNumbers);
			maybeVoterNumbers = sb.toString();
		}

		int dv = 10;

		return maybeVoterNumbers.equals(maybeVoterNumbers.substring(0, dv)
				+ getValidationDigits(maybeVoterNumbers));
	}

}
