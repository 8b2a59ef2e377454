package br.validator.inscricaoestadual;

/**
 * Inscrição Estadual rule for {@link br.validator.UF#PE}
 * 
 * @see br.validator.UF
 * @see br.validator.inscricaoestadual.InscricaoEstadual
 */
public class InscricaoEstadualPE extends InscricaoEstadual {
	/**
	 * Format the given IE to pattern XX.X.XX.XXXXXXXX-X or XXXXXXX-XX
	 */
	@Override
	protected String formatData(final String data) {
		final StringBuilder sb = new StringBuilder(data.replaceAll("[^\\d]", ""));

		// Newer formatting rule
		if (sb.length() == 9) {
			sb.insert(7, "-");
		} else { // Old formatting rule
			sb.insert(2, ".");
			sb.insert(4, ".");
			sb.insert(8, ".");
			sb.insert(16, "-");
		}
		return sb.toString();
	}

	@Override
	public String generate() {
		StringBuilder ie = new StringBuilder();
		// Half of generated values use the 9-digit form and half the 14-digit form.
		long oldIE = Math.round(Math.random());
		int max;

		if (oldIE == 0) {
			for (int i = 0; i < 7; i++) {
				ie.append(Math.round(Math.random() * 9));
			}

			ie.append(getValidationDigits(ie.toString()));
		} else {
			max = 13;

			for (int i = 0; i < max; i++) {
				ie.append(Math.round(Math.random() * 9));
			}

			ie.append(getValidationDigitOld(ie.toString()));
		}

		return ie.toString();
	}

	/**
	 * Get IE data of Pernambuco.
	 *
	 * @param iePartial
	 *            to generate 2 validation code
	 * @return 2 validation digits for the partial IE
	 * @throws IllegalArgumentException
	 *             if the partial IE is invalid
	 */
	protected String getValidationDigits(String iePartial) {
		if (iePartial == null || !iePartial.matches("\\d{7,9}")) {
			throw new IllegalArgumentException("Invalid partial IE: " + iePartial);
		}

		int d1, d2, dig, max;
		d1 = d2 = dig = 0;
		max = 7;

		// Weights 8..2 for d1 and 9..3 for d2 over the first 7 digits; d1 then joins d2 with
		// weight 2.
		for (int i = 0, w1 = 8, w2 = 9; i < max; i++, w1--, w2--) {
			dig = iePartial.charAt(i) - '0';

			d1 += dig * w1;
			d2 += dig * w2;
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

	/**
	 * Get IE data of Pernambuco in the old format.
	 *
	 * @param iePartial
	 *            to generate the validation code
	 * @return 1 validation digit for the partial IE
	 * @throws IllegalArgumentException
	 *             if the partial IE is invalid
	 */
	protected String getValidationDigitOld(String iePartial) {
		if (iePartial == null || !iePartial.matches("\\d{13,14}")) {
			throw new IllegalArgumentException("Invalid partial IE: " + iePartial);
		}

		int d1, w, max;
		d1 = 0;
		max = 13;

		for (int i = 0, w1 = 5; i < max; i++, w1--) {
			// Weights run 5,4,3,2,1 and then wrap to 9 down to 2 over 13 digits.
			w = w1 < 1 ? w1 + 9 : w1;
			d1 += Integer.parseInt(iePartial.substring(i, i + 1)) * w;
		}

		// The final % 10 turns a result of 10 into 0 and 11 into 1.
		d1 = (11 - d1 % 11) % 10;

		return String.valueOf(d1);
	}

	/**
	 * Check if a given IE is valid for Pernambuco
	 * 
	 * @param data
	 *            The IE number to be checked
	 * @return true if a given IE is valid
	 */
	@Override
	protected boolean validateData(final String data) {
		final String ie = data.replaceAll("[^\\d]", "");

		// Only 9 or 14 digits are accepted, each form with its own check rule.
		if (ie.matches("\\d{9}")) {
			final String iePartial = ie.substring(0, 7);

			return ie.equals(iePartial + getValidationDigits(ie));
		} else if (ie.matches("\\d{14}")) {
			final String iePartial = ie.substring(0, 13);

			return ie.equals(iePartial + getValidationDigitOld(ie));
		}

		return false;
	}
}
