/*
 * Formats and generates SC inscrições. Formatting keeps only the digits and puts dots between
 * groups of three, so nine digits become "123.456.789". Generation draws eight random digits and
 * appends the check digit from the inherited getValidationDigit.
 */
package br.validator.inscricaoestadual;

/**
 * Inscrição estadual SC
 *
 */
public class InscricaoEstadualSC extends InscricaoEstadualBase {

    /** {@inheritDoc} */
    @Override
    protected String formatData(String value) {
        StringBuilder sb = new StringBuilder(
                value.replaceAll("[^\\d]", "")
        );
        sb.insert(3, '.');
        sb.insert(7, '.');

        return sb.toString();
    }

    /** {@inheritDoc} */
    @Override
    public String generate() {
        StringBuilder sb = new StringBuilder();

        // Números da IE
        for (int i = 0; i < 8; i++) {
            sb.append(Math.round(Math.random() * 9));
        }

        // Gera o dígito de validação
        sb.append(getValidationDigit(sb.toString()));

        return sb.toString();
    }
}
