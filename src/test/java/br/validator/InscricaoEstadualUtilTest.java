/*
 * Tests the Inscrição Estadual checks of InscricaoEstadualUtil for every UF against a table of
 * known valid numbers, each written in its state's format. validate must accept an entry both
 * formatted and with only its digits (and SP's P) left, and reject it after one check digit is
 * changed; format must rebuild the written form from the bare digits. Generated numbers, raw and
 * formatted, must pass validate, and a null number or UF is rejected. Further tests pin single
 * cases: GO's exception, AP's number ranges, BA's choice of modulus, RO's two lengths and lengths
 * or prefixes that must fail.
 */
package br.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InscricaoEstadualUtilTest {

	/** A valid IE for each UF, written as the state formats it. */
	private static final Object[][] VALID = {
		{ UF.AC, "01.004.823/001-12" }, { UF.AL, "24.000.004-8" }, { UF.AM, "04.341.484-2" },
		{ UF.AP, "03.012.345-9" }, { UF.BA, "123456-63" }, { UF.BA, "612345-57" },
		{ UF.CE, "06000001-5" }, { UF.DF, "07.300001.001-09" }, { UF.ES, "99999999-0" },
		{ UF.GO, "10.987.654-7" }, { UF.MA, "12000038-5" }, { UF.MG, "062.307.904/0081" },
		{ UF.MS, "28311594-7" }, { UF.MT, "0013000001-9" }, { UF.PA, "15999999-5" },
		{ UF.PB, "06000001-5" }, { UF.PE, "0321418-40" }, { UF.PE, "18.1.001.0000004-9" },
		{ UF.PI, "01234567-9" }, { UF.PR, "123.45678-50" }, { UF.RJ, "99.999.99-3" },
		{ UF.RN, "20.040.040-1" }, { UF.RN, "20.0.040.040-0" }, { UF.RO, "101.62521-3" },
		{ UF.RO, "0000000062521-3" }, { UF.RR, "24.006628-1" }, { UF.RS, "224/3658792" },
		{ UF.SC, "251.040.852" }, { UF.SE, "27123456-3" }, { UF.SP, "110.042.490.114" },
		{ UF.SP, "P-01100424.3/002" }, { UF.TO, "29.022.783-6" }, { UF.TO, "29.01.022.783-6" },
	};

	@Test
	public void validatesEachUF() {
		for (Object[] row : VALID) {
			UF uf = (UF) row[0];
			String ie = (String) row[1];
			// Keeping P along with the digits turns "P-01100424.3/002" into "P011004243002", so
			// the P form stays recognisable once its punctuation is gone.
			String plain = ie.replaceAll("[^\\dP]", "");
			// SP's P form holds its check digit before the slash; the others end with one.
			int at = ie.startsWith("P") ? ie.indexOf('/') - 1 : ie.length() - 1;
			// The digit at the check position moves up by one and wraps 9 to 0: "03.012.345-9"
			// becomes "03.012.345-0", and in "P-01100424.3/002" the 3 before the slash becomes 4.
			String changed = ie.substring(0, at) + (char) ('0' + (ie.charAt(at) - '0' + 1) % 10)
					+ ie.substring(at + 1);
			assertTrue(uf + " " + ie, InscricaoEstadualUtil.validate(ie, uf));
			assertTrue(uf + " " + plain, InscricaoEstadualUtil.validate(plain, uf));
			assertFalse(uf + " " + changed, InscricaoEstadualUtil.validate(changed, uf));
		}
		// A null number or a null UF gives false from validate rather than an exception.
		assertFalse(InscricaoEstadualUtil.validate(null, UF.SP));
		assertFalse(InscricaoEstadualUtil.validate("110.042.490.114", null));
	}

	@Test
	public void formatsEachUF() {
		for (Object[] row : VALID) {
			UF uf = (UF) row[0];
			String ie = (String) row[1];
			// Formatting the bare digits must give back exactly the written entry, so each UF's
			// formatter has to choose its layout from the digit count alone, as with BA, PE, RN,
			// RO, SP and TO, which appear in two forms.
			assertEquals(ie, InscricaoEstadualUtil.format(ie.replaceAll("[^\\dP]", ""), uf));
		}
		// Input that is already formatted is stripped and formatted again, so it comes back
		// unchanged.
		assertEquals("99.999.99-3", InscricaoEstadualUtil.format("99.999.99-3", UF.RJ));
	}

	@Test(expected = IllegalArgumentException.class)
	public void formatRejectsInvalidIE() {
		InscricaoEstadualUtil.format("110.042.490.115", UF.SP);
	}

	@Test(expected = IllegalArgumentException.class)
	public void formatRejectsNullUF() {
		InscricaoEstadualUtil.format("110.042.490.114", null);
	}

	@Test(expected = IllegalArgumentException.class)
	public void generateRejectsNullUF() {
		// generateFormatted, like format, throws on a null UF, while validate only returns false.
		InscricaoEstadualUtil.generateFormatted(null);
	}

	@Test
	public void generatesValidIEForEachUF() {
		// Several rounds, so that both forms of the UFs that have two are generated.
		for (int i = 0; i < 50; i++) {
			for (UF uf : UF.values()) {
				String ie = InscricaoEstadualUtil.generate(uf);
				String formatted = InscricaoEstadualUtil.generateFormatted(uf);
				assertTrue(uf + " " + ie, InscricaoEstadualUtil.validate(ie, uf));
				assertTrue(uf + " " + formatted, InscricaoEstadualUtil.validate(formatted, uf));
			}
		}
	}

	@Test
	public void goiasAcceptsBothDigitsOfItsException() {
		// For this one number both 0 and 1 pass as the check digit, and any other digit still
		// fails.
		assertTrue(InscricaoEstadualUtil.validate("11094402-0", UF.GO));
		assertTrue(InscricaoEstadualUtil.validate("11094402-1", UF.GO));
		assertFalse(InscricaoEstadualUtil.validate("11094402-2", UF.GO));
	}

	@Test
	public void amapaWeighsEachNumberRange() {
		// 03000001 to 03017000 start the sum at 5; 03017001 to 03019022 at 9, with 1 for a
		// remainder of 0; higher numbers at 0.
		assertTrue(InscricaoEstadualUtil.validate("03.012.345-9", UF.AP));
		assertTrue(InscricaoEstadualUtil.validate("03.017.007-1", UF.AP));
		assertFalse(InscricaoEstadualUtil.validate("03.017.007-0", UF.AP));
		// 03019024 lies above 03019022, so it falls in the highest range, whose sum starts at 0.
		assertTrue(InscricaoEstadualUtil.validate("03.019.024-0", UF.AP));
		assertFalse(InscricaoEstadualUtil.validate("03.019.024-1", UF.AP));
	}

	@Test
	public void bahiaChoosesModulusByFirstDigit() {
		// A first digit of 0 to 5 or 8 takes modulo 10, any other modulo 11.
		assertTrue(InscricaoEstadualUtil.validate("512345-55", UF.BA));
		assertTrue(InscricaoEstadualUtil.validate("812345-34", UF.BA));
		assertTrue(InscricaoEstadualUtil.validate("912345-18", UF.BA));
	}

	@Test
	public void rondoniaNineDigitFormWeighsLikeTheLongForm() {
		assertTrue(InscricaoEstadualUtil.validate("0000000000001-9", UF.RO));
		assertTrue(InscricaoEstadualUtil.validate("101.00001-9", UF.RO));
		assertFalse(InscricaoEstadualUtil.validate("101.00001-1", UF.RO));
		// The nine digits are laid out as three, a dot, five and a dash before the check digit.
		assertEquals("101.00001-9", InscricaoEstadualUtil.format("101000019", UF.RO));
		// A remainder of 0 gives 11, whose check digit is 1, in both forms.
		assertTrue(InscricaoEstadualUtil.validate("0000000062528-1", UF.RO));
		assertFalse(InscricaoEstadualUtil.validate("0000000062528-0", UF.RO));
		assertTrue(InscricaoEstadualUtil.validate("101.62528-1", UF.RO));
		assertFalse(InscricaoEstadualUtil.validate("101.62528-0", UF.RO));
	}

	@Test
	public void rejectsWrongLengthsAndPrefixes() {
		// Each value differs from a valid VALID entry: MG by a changed digit, AC by starting 02,
		// SP by an extra trailing digit, PE by a dropped last digit and RN by an added one.
		assertFalse(InscricaoEstadualUtil.validate("062.307.904/0181", UF.MG));
		assertFalse(InscricaoEstadualUtil.validate("02.004.823/001-12", UF.AC));
		assertFalse(InscricaoEstadualUtil.validate("P-01100424.3/0021", UF.SP));
		assertFalse(InscricaoEstadualUtil.validate("0321418-4", UF.PE));
		assertFalse(InscricaoEstadualUtil.validate("20.040.040-11", UF.RN));
	}

	@Test
	public void ufHasItsThreeNames() {
		// Each UF carries three spellings of its name: plain ASCII without accents, Unicode with
		// the accented letter, and HTML with a character entity.
		assertEquals("Sao Paulo", UF.SP.getAsciiName());
		assertEquals("S\u00E3o Paulo", UF.SP.getUnicodeName());
		assertEquals("S&atilde;o Paulo", UF.SP.getHtmlName());
	}
}
