import br.validator.InscricaoEstadualUtil;
import br.validator.PISPASEPUtil;
import br.validator.TituloEleitoralUtil;
import br.validator.UF;

/**
 * Validates and formats a number, or generates one, with the library.
 * Run after the build: java -cp target/classes examples/Example.java KIND [NUMBER]
 * where KIND is a UF code (SP, RJ, ...), PIS or TITULO.
 */
public class Example {

	public static void main(String[] args) {
		if (args.length == 0) {
			System.out.println("usage: java -cp target/classes examples/Example.java UF|PIS|TITULO [NUMBER]");
			return;
		}
		// Without a NUMBER the example generates one instead of validating.
		String number = args.length > 1 ? args[1] : null;
		if (args[0].equals("PIS")) {
			System.out.println(number == null ? PISPASEPUtil.generateFormatted()
					: PISPASEPUtil.validate(number) ? "valid " + PISPASEPUtil.format(number) : "invalid");
		} else if (args[0].equals("TITULO")) {
			// Generated títulos are passed through format here, as no formatted generator is
			// called.
			System.out.println(number == null ? TituloEleitoralUtil.format(TituloEleitoralUtil.generate())
					: TituloEleitoralUtil.validate(number) ? "valid " + TituloEleitoralUtil.format(number) : "invalid");
		} else {
			// UF.valueOf accepts only an exact constant name, so any other KIND ends the run with
			// an IllegalArgumentException.
			UF uf = UF.valueOf(args[0]);
			System.out.println(uf.getUnicodeName() + ": " + (number == null ? InscricaoEstadualUtil.generateFormatted(uf)
					: InscricaoEstadualUtil.validate(number, uf) ? "valid " + InscricaoEstadualUtil.format(number, uf) : "invalid"));
		}
	}
}
