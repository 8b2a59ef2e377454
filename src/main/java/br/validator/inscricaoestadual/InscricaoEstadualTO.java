/*
 * Adds TO's eleven-digit shape to the inherited rules: a code 01, 02, 03 or 99 sits at the third
 * and fourth digits and is left out of the check, so generation and validation reuse the inherited
 * logic on the remaining digits.
 */
package br.validator.inscricaoestadual;

/**
 * Inscrição estadual TO
 *
 */
public class InscricaoEstadualTO extends InscricaoEstadualBase {

    /** {@inheritDoc} */
    @Override
    protected String formatData(String value) {
        StringBuilder sb = new StringBuilder(
                value.replaceAll("[^\\d]", "")
        );
        if (sb.length() == 9) {
            sb.insert(2, '.');
            sb.insert(6, '.');
            sb.insert(10, '-');
        } else {
            sb.insert(2, '.');
            sb.insert(5, '.');
            sb.insert(9, '.');
            sb.insert(13, '-');
        }

        return sb.toString();
    }

    /** {@inheritDoc} */
    @Override
    public String generate() {
        if (Math.round(Math.random()) == 0) {
            return super.generate();
        }

        StringBuilder sb = new StringBuilder(super.generate());

        String stateCode;
        // Rounding a value in [0, 3] gives 0 to 3, with 0 and 3 half as likely as 1 and 2; 3 takes
        // the default.
        switch ((int)Math.round(Math.random() * 3)) {
            case 0:
                stateCode = "01"; // Antiga IE formata sem 99, 01, 02 e 03
                break;
            case 1:
                stateCode = "02";
                break;
            case 2:
                stateCode = "03";
                break;
            default:
                stateCode = "99";
                break;
        }

        sb.insert(2, stateCode);

        return sb.toString();
    }

    /** {@inheritDoc} */
    @Override
    protected boolean validateData(String value) {
        String ie = value.replaceAll("[^\\d]", "");

        // Only an eleven-digit value carrying one of the codes loses its third and fourth digits
        // before the inherited check.
        if (ie.matches("\\d{2}(?:0[1-3]|99)\\d{7}")) {
            return super.validateData(ie.substring(0, 2) + ie.substring(4));
        } else {
            return super.validateData(ie);
        }
    }
}
