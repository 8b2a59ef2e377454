package br.validator.inscricaoestadual;

import br.validator.UF;

/**
 * Inscrição Estadual rule for {@link br.validator.UF#PR}
 * 
 * @see br.validator.UF
 * @see br.validator.inscricaoestadual.InscricaoEstadual
 */
public class InscricaoEstadualPR extends InscricaoEstadual {
	/**
	 * Format the given IE to pattern XXX.XXXXX-XX .
	 */
	@Override
	public String formatData(final String data) {
		final StringBuilder sb = new StringBuilder(data.replaceAll("[^\\d]", ""));
		sb.insert(3, ".");
		sb.insert(9, "-");
		return sb.toString();
	}

	@Override
	public String generate() {
		final StringBuilder iePartial = new StringBuilder();

		for (int i = 0; i < 8; i++) {
			iePartial.append(Math.round(Math.random() * 9));
		}

		iePartial.append(getValidationDigits(iePartial.toString()));
		return iePartial.toString();
	}

	/**
	 * Get IE data for Paraná.
	 *
	 * @param iePartial
	 *            IE to generate the validation digit
	 * @return the validation digits for the partial IE
	 * @throws IllegalArgumentException
	 *             if the partial IE is invalid
	 */
	protected static String getValidationDigits(final String iePartial) {
		// This is static, so it works without an instance; 8 to 10 digits are accepted but only
		// the first 8 are weighted.
		if (iePartial == null || !iePartial.matches("\\d{8,10}")) {
			throw new IllegalArgumentException("Invalid partial IE of " + UF.PR.getAsciiName() + ": " + iePartial);
		}

		int dig = 0;
		int d1 = 0;
		int d2 = 0;
		final int max = 8;
		for (int i = 0, w1 = 3, w2 = 4; i < max; i++, w1--, w2--) {
			dig = iePartial.charAt(i) - '0';
			// Weights wrap by adding 6, giving 3,2,7..2 for d1 and 4,3,2,7..2 for d2.
			d1 += dig * (w1 < 2 ? w1 + 6 : w1);
			d2 += dig * (w2 < 2 ? w2 + 6 : w2);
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
	 * Check if a given IE is valid for Paraná.
	 * 
	 * @param data
	 *            The IE number to be checked
	 * @return true if a given IE is valid
	 */
	@Override
	public boolean validateData(final String data) {
		final String ie = data.replaceAll("[^\\d]", "");
		// Only a 10-digit IE is accepted: 8 base digits and 2 check digits.
		if (ie.matches("\\d{10}")) {
			final String iePartial = ie.substring(0, 8);
			return ie.equals(iePartial + getValidationDigits(ie));
		}
		return false;
	}
}
