package br.validator.inscricaoestadual;

/** Inscrição Estadual rule for {@link br.validator.UF#MA}
 *
 * @see br.validator.UF
 * @see br.validator.inscricaoestadual.InscricaoEstadual */
public class InscricaoEstadualMA extends InscricaoEstadualBase {

    /** Format the given IE to pattern XXXXXXXX-X */
    @Override
    protected String formatData(final String data) {
        StringBuilder sb = new StringBuilder(data.replaceAll("[^\\d]", ""));
        sb.insert(8, "-");
        return sb.toString();
    }

    @Override
    public String generate() {
        // The base check digit rule is reused; only the fixed 12 prefix is specific to this UF.
        StringBuilder iePartial = new StringBuilder("12");
        for (int i = 0; i < 6; i++) {
            iePartial.append(Math.round(Math.random() * 9));
        }
        iePartial.append(getValidationDigit(iePartial.toString()));
        return iePartial.toString();
    }

    /** Check if a given IE is valid for Maranhão
     *
     * @param data The IE number to be checked
     * @return true if a given IE is valid */
    @Override
    protected boolean validateData(final String data) {
        String ie = data.replaceAll("[^\\d]", "");
        // The prefix is checked here and the check digit by the base class; both must pass.
        if (!ie.matches("12\\d{7}")) {
            return false;
        }
        return super.validateData(ie);
    }
}
