/*
 * Checks that PISPASEPUtil accepts PIS/PASEP numbers with or without punctuation, rejects a
 * changed digit, a short number or null, formats the 11 digits as XXX.XXXXX.XX-X, refuses to
 * format an invalid number, and always generates numbers that pass validation.
 */
package br.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PISPASEPUtilTest {

	@Test
	public void validates() {
		assertTrue(PISPASEPUtil.validate("123.45678.90-0"));
		assertTrue(PISPASEPUtil.validate("12345678900"));
		assertFalse(PISPASEPUtil.validate("123.45678.90-1"));
		// Changing a digit before the check digit also fails, so every digit counts toward the
		// check.
		assertFalse(PISPASEPUtil.validate("123.45678.91-0"));
		assertFalse(PISPASEPUtil.validate("1234567890"));
		assertFalse(PISPASEPUtil.validate(null));
	}

	@Test
	public void formats() {
		assertEquals("123.45678.90-0", PISPASEPUtil.format("12345678900"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void formatRejectsInvalid() {
		PISPASEPUtil.format("12345678901");
	}

	@Test
	public void generatesValid() {
		for (int i = 0; i < 50; i++) {
			assertTrue(PISPASEPUtil.validate(PISPASEPUtil.generate()));
			assertTrue(PISPASEPUtil.validate(PISPASEPUtil.generateFormatted()));
		}
	}
}
