package br.validator.inscricaoestadual;

/** Inscrição Estadual rule for {@link br.validator.UF#MS}
 *
 * @see br.validator.UF
 * @see br.validator.inscricaoestadual.InscricaoEstadual */
public class InscricaoEstadualMS extends InscricaoEstadualBase {

    /** Format the given IE to pattern XXXXXXXX-X */
    @Override
    protected String formatData(final String data) {
        StringBuilder sb = new StringBuilder(data.replaceAll("[^\\d]", ""));
        sb.insert(8, "-");
        return sb.toString();
    }

    @Override
    public String generate() {
        // Generated values carry the 28 prefix that validateData requires before the base check.
        StringBuilder iePartial = new StringBuilder("28");
        for (int i = 0; i < 6; i++) {
            iePartial.append(Math.round(Math.random() * 9));
        }
        iePartial.append(getValidationDigit(iePartial.toString()));
        return iePartial.toString();
    }

    /** Check if a given IE is valid for Mato Grosso do Sul
     *
     * @param data The IE number to be checked
     * @return true if a given IE is valid */
    @Override
    protected boolean validateData(final String data) {
        String ie = data.replaceAll("[^\\d]", "");
        if (!ie.matches("28\\d{7}")) {
            return false;
        }
        return super.validateData(ie);
    }
}
