package br.validator.inscricaoestadual;

/** Inscrição Estadual rule for {@link br.validator.UF#ES}
 *
 * @see br.validator.UF
 * @see br.validator.inscricaoestadual.InscricaoEstadual */
public class InscricaoEstadualES extends InscricaoEstadualBase {

    /** Format the given IE to pattern XXXXXXXX-X */
    @Override
    protected String formatData(final String data) {
        StringBuilder sb = new StringBuilder(data.replaceAll("[^\\d]", ""));
        // Expects the 9-digit IE; the dash sits before the check digit.
        sb.insert(8, "-");
        return sb.toString();
    }
}
