package br.validator.inscricaoestadual;

/** Inscrição Estadual rule for {@link br.validator.UF#AM}
 *
 * @see br.validator.UF
 * @see br.validator.inscricaoestadual.InscricaoEstadual */
public class InscricaoEstadualAM extends InscricaoEstadualBase {

    /** Format the given IE to pattern XX.XXX.XXX-X */
    @Override
    protected String formatData(final String data) {
        StringBuilder sb = new StringBuilder(data.replaceAll("[^\\d]", ""));
        // Each insert shifts later positions, so offsets count earlier separators: "043414842"
        // becomes "04.341.484-2".
        sb.insert(2, ".");
        sb.insert(6, ".");
        sb.insert(10, "-");
        return sb.toString();
    }
}
