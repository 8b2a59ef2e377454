package br.validator;

import br.validator.inscricaoestadual.InscricaoEstadual;
import br.validator.inscricaoestadual.InscricaoEstadualAC;
import br.validator.inscricaoestadual.InscricaoEstadualAL;
import br.validator.inscricaoestadual.InscricaoEstadualAM;
import br.validator.inscricaoestadual.InscricaoEstadualAP;
import br.validator.inscricaoestadual.InscricaoEstadualBA;
import br.validator.inscricaoestadual.InscricaoEstadualCE;
import br.validator.inscricaoestadual.InscricaoEstadualDF;
import br.validator.inscricaoestadual.InscricaoEstadualES;
import br.validator.inscricaoestadual.InscricaoEstadualGO;
import br.validator.inscricaoestadual.InscricaoEstadualMA;
import br.validator.inscricaoestadual.InscricaoEstadualMG;
import br.validator.inscricaoestadual.InscricaoEstadualMS;
import br.validator.inscricaoestadual.InscricaoEstadualMT;
import br.validator.inscricaoestadual.InscricaoEstadualPA;
import br.validator.inscricaoestadual.InscricaoEstadualPB;
import br.validator.inscricaoestadual.InscricaoEstadualPE;
import br.validator.inscricaoestadual.InscricaoEstadualPI;
import br.validator.inscricaoestadual.InscricaoEstadualPR;
import br.validator.inscricaoestadual.InscricaoEstadualRJ;
import br.validator.inscricaoestadual.InscricaoEstadualRN;
import br.validator.inscricaoestadual.InscricaoEstadualRO;
import br.validator.inscricaoestadual.InscricaoEstadualRR;
import br.validator.inscricaoestadual.InscricaoEstadualRS;
import br.validator.inscricaoestadual.InscricaoEstadualSC;
import br.validator.inscricaoestadual.InscricaoEstadualSE;
import br.validator.inscricaoestadual.InscricaoEstadualSP;
import br.validator.inscricaoestadual.InscricaoEstadualTO;

import java.util.Hashtable;

/**
 * Validates Brazilian "Inscricao Estadual" identification from each state.
 * Generates a random valid inscricao Estadual per UF.
 */
public class InscricaoEstadualUtil {

	/**
	 * Maps each UF to the handler that formats, generates and validates for that state. A UF
	 * without an entry makes format, generate and validate throw NullPointerException.
	 */
	protected static Hashtable<UF, InscricaoEstadual> hash;

	static {
		// The table must exist before setDefaultHandlers runs, because that method puts entries
		// into it directly.
		hash = new Hashtable<UF, InscricaoEstadual>();
		setDefaultHandlers();
	}

	/**
	 * Formats a Inscricao Estadual String (state registration) for a given UF.
	 * 
	 * @param inscricaoEstadual
	 *            a string potentially containing a inscricao Estadual.
	 * @param uf
	 *            the state code for the rule of formatting. Sao Paulo =
	 *            SP, PA = Para, MG = Minas Gerais.
	 * @throws IllegalArgumentException
	 *             if uf is null.
	 * @return the state registration formatted.
	 * 
	 */
	public static String format(String inscricaoEstadual, UF uf) {

		// Hashtable rejects null keys, so without this check get would throw NullPointerException
		// instead of this message.
		if (uf == null) {
			throw new IllegalArgumentException("UF is null");
		}

		// The handler receives the input exactly as given, so a null or malformed string is left
		// to it.
		return hash.get(uf).format(inscricaoEstadual);
	}

	/**
	 * Generates a random valid Inscricao Estadual for a specified state (UF).
	 * 
	 * @param uf
	 *            the state code rules.
	 * @return a numeric string containing a valid inscricao Estadual for a
	 *         given state (UF).
	 */
	public static String generate(UF uf) {

		if (uf == null) {
			throw new IllegalArgumentException("UF is null");
		}

		return hash.get(uf).generate();
	}

	/**
	 * Generates a formatted String that is a valid Inscricao Estadual for a
	 * specific state (UF).
	 * 
	 * @param uf
	 *            the state code rules.
	 * @return a formatted string containing a valid inscricao Estadual.
	 */
	public static String generateFormatted(UF uf) {
		// A null uf is rejected inside generate before format is reached.
		return format(generate(uf), uf);
	}

	/**
	 * Add the InscricaoEstadual implementations for each state. So you can
	 * validate, format or generate a new InscricaoEstadual for each UF.
	 * 
	 */
	protected static void setDefaultHandlers() {
		// This list must stay in step with the UF enum, because a constant left out here has no
		// handler.
		hash.put(UF.AC, new InscricaoEstadualAC());
		hash.put(UF.AL, new InscricaoEstadualAL());
		hash.put(UF.AM, new InscricaoEstadualAM());
		hash.put(UF.AP, new InscricaoEstadualAP());
		hash.put(UF.BA, new InscricaoEstadualBA());
		hash.put(UF.CE, new InscricaoEstadualCE());
		hash.put(UF.DF, new InscricaoEstadualDF());
		hash.put(UF.ES, new InscricaoEstadualES());
		hash.put(UF.GO, new InscricaoEstadualGO());
		hash.put(UF.MA, new InscricaoEstadualMA());
		hash.put(UF.MG, new InscricaoEstadualMG());
		hash.put(UF.MS, new InscricaoEstadualMS());
		hash.put(UF.MT, new InscricaoEstadualMT());
		hash.put(UF.PA, new InscricaoEstadualPA());
		hash.put(UF.PB, new InscricaoEstadualPB());
		hash.put(UF.PE, new InscricaoEstadualPE());
		hash.put(UF.PI, new InscricaoEstadualPI());
		hash.put(UF.PR, new InscricaoEstadualPR());
		hash.put(UF.RJ, new InscricaoEstadualRJ());
		hash.put(UF.RN, new InscricaoEstadualRN());
		hash.put(UF.RO, new InscricaoEstadualRO());
		hash.put(UF.RR, new InscricaoEstadualRR());
		hash.put(UF.RS, new InscricaoEstadualRS());
		hash.put(UF.SC, new InscricaoEstadualSC());
		hash.put(UF.SE, new InscricaoEstadualSE());
		hash.put(UF.SP, new InscricaoEstadualSP());
		hash.put(UF.TO, new InscricaoEstadualTO());
	}

	/**
	 * Validate a inscricao estadual (State Registration) for the state UF
	 * (Brazilian State). Each state has its own validation rules, handled by
	 * its own implementation.
	 * 
	 * @param inscricaoEstadual
	 *            the Inscricao Estadual, including the mis-formatted ones.
	 * @param uf
	 *            the Brazilian state. For instance, Sao Paulo (SP),
	 *            <i>Minas Gerais</i> (MG), <i>Amazonas</i> (AM),
	 *            <i>Rio de Janeiro</i> (RJ)...
	 * @return true if the inscricao Estadual is valid; false if uf is null.
	 */
	public static boolean validate(String inscricaoEstadual, UF uf) {

		// Unlike format and generate, a null uf yields false rather than an exception, so it
		// counts as an invalid input.
		if (uf == null) {
			return false;
		}

		return hash.get(uf).validate(inscricaoEstadual);
	}

}
