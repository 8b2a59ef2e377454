package br.validator.inscricaoestadual;

/**
 * Inscrição Estadual rule for {@link br.validator.UF#PB}
 * 
 * @see br.validator.UF
 * @see br.validator.inscricaoestadual.InscricaoEstadual
 */
public class InscricaoEstadualPB extends InscricaoEstadualBase {
	/**
	 * Format the given IE to pattern XXXXXXXX-X
	 */
	@Override
	protected String formatData(final String data) {
		// Uses the base 9-digit rule with no prefix restriction.
		final StringBuilder sb = new StringBuilder(data.replaceAll("[^\\d]", ""));
		sb.insert(8, "-");
		return sb.toString();
	}
}
