package br.validator.inscricaoestadual;

/** Inscrição Estadual rule for {@link br.validator.UF#GO}
 *
 * @see br.validator.UF
 * @see br.validator.inscricaoestadual.InscricaoEstadual */
public class InscricaoEstadualGO extends InscricaoEstadual {

    /** Format the given IE to pattern XX.XXX.XXX-X */
    @Override
    protected String formatData(final String data) {
        StringBuilder sb = new StringBuilder(data.replaceAll("[^\\d]", ""));
        sb.insert(2, ".");
        sb.insert(6, ".");
        sb.insert(10, "-");
        return sb.toString();
    }

    @Override
    public String generate() {
        StringBuilder iePartial = new StringBuilder("1");
        switch ((int) Math.round(Math.random() * 2)) {
            case 0:
                iePartial.append("0");
                break;
            case 1:
                iePartial.append("1");
                break;
            default:
                iePartial.append("5");
                break;
        }
        for (int i = 0; i < 6; i++) {
            iePartial.append(Math.round(Math.random() * 9));
        }
        iePartial.append(getValidationDigit(iePartial.toString()));
        return iePartial.toString();
    }

    /** Get IE Goiás partial data.
     *
     * @param iePartial to generate validation digit
     * @return 1 validation digit for the partial IE
     * @throws IllegalArgumentException if the partial IE is invalid */
    protected String getValidationDigit(String iePartial) {
        if (iePartial == null || !iePartial.matches("1[015]\\d{6,7}")) {
            throw new IllegalArgumentException("Invalid partial IE: " + iePartial);
        }
        // Exceção relativas à "CENTRAIS ELÉTRICAS DE GOIÁS S/A"
        if (iePartial.startsWith("11094402")) {
            // For this prefix either 0 or 1 is accepted, so a random one of them is returned when
            // generating.
            return String.valueOf(Math.round(Math.random())); // 0 ou 1
        }
        int sum = 0, check;
        final int max = 8;
        for (int i = 0; i < max; i++) {
            sum += (iePartial.charAt(i) - '0') * (9 - i);
        }
        // Remainder 1 would give 10; it maps to 1 only for bases 10103105 to 10119997, otherwise
        // to 0.
        switch (sum % 11) {
            case 0:
                check = 0;
                break;
            case 1:
                int first = Integer.parseInt(iePartial.substring(0, 8));
                if (first >= 10103105 && first <= 10119997) {
                    check = 1;
                } else {
                    check = 0;
                }
                break;
            default:
                check = 11 - sum % 11;
        }
        return String.valueOf(check);
    }

    /** Check if a given IE is valid for Goiás
     *
     * @param data The IE number to be checked
     * @return true if a given IE is valid */
    @Override
    protected boolean validateData(final String data) {
        String ie = data.replaceAll("[^\\d]", "");
        // Setor 1 = Centrais Elétricas de Goiás S.A
        if (ie.matches("11094402[01]")) {
            return true;
        }
        if (!ie.matches("1[015]\\d{7}")) {
            return false;
        }
        return ie.equals(ie.substring(0, 8) + getValidationDigit(ie));
    }
}
