package br.validator.inscricaoestadual;

/**
 * Inscrição Estadual rule for {@link br.validator.UF#PA}
 * 
 * @see br.validator.UF
 * @see br.validator.inscricaoestadual.InscricaoEstadual
 */
public class InscricaoEstadualPA extends InscricaoEstadualBase {
	/**
	 * Format the given IE to pattern XXXXXXXX-X
	 */
	@Override
	protected String formatData(final String data) {
		final StringBuilder sb = new StringBuilder(data.replaceAll("[^\\d]", ""));
		sb.insert(8, "-");
		return sb.toString();
	}

	@Override
	public String generate() {
		// Generated values carry the 15 prefix that validateData requires.
		final StringBuilder iePartial = new StringBuilder("15");

		for (int i = 0; i < 6; i++) {
			iePartial.append(Math.round(Math.random() * 9));
		}

		iePartial.append(getValidationDigit(iePartial.toString()));
		return iePartial.toString();
	}

	/**
	 * Check if a given IE is valid for Pará
	 * 
	 * @param data
	 *            The IE number to be checked
	 * @return true if a given IE is valid
	 */
	@Override
	protected boolean validateData(final String data) {
		final String ie = data.replaceAll("[^\\d]", "");

		if (!ie.matches("15\\d{7}")) {
			return false;
		}

		return super.validateData(ie);
	}
}
