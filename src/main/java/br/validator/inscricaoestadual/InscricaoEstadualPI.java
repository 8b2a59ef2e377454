package br.validator.inscricaoestadual;

/** Inscrição Estadual rule for {@link br.validator.UF#PI}
 *
 * @see br.validator.UF
 * @see br.validator.inscricaoestadual.InscricaoEstadual */
public class InscricaoEstadualPI extends InscricaoEstadualBase {

    /** Format the given IE to pattern XXXXXXXX-X */
    @Override
    protected String formatData(final String data) {
        StringBuilder sb = new StringBuilder(data.replaceAll("[^\\d]", ""));
        // Input with fewer than eight digits makes insert throw StringIndexOutOfBoundsException;
        // "012345679" becomes "01234567-9".
        sb.insert(8, "-");
        return sb.toString();
    }
}
