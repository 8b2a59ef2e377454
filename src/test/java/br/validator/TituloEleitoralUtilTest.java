/*
 * Checks that TituloEleitoralUtil validates voter registration numbers made of an eight-digit
 * sequence, a two-digit state code and two check digits, and rejects changed check digits, a state
 * code above 28 and null. Formatting returns the 12 bare digits rather than a spaced layout,
 * invalid input makes format throw, and every generated number must validate.
 */
package br.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TituloEleitoralUtilTest {

	@Test
	public void validates() {
		assertTrue(TituloEleitoralUtil.validate("000000010191"));
		assertTrue(TituloEleitoralUtil.validate("0000 0001 01 91"));
		// Leading zeros may be left out.
		assertTrue(TituloEleitoralUtil.validate("10191"));
		assertFalse(TituloEleitoralUtil.validate("000000010192"));
		// Here the first of the two check digits is changed, and 296 changes the second; each
		// change alone makes the number fail.
		assertFalse(TituloEleitoralUtil.validate("000000010181"));
		assertFalse(TituloEleitoralUtil.validate(null));
	}

	@Test
	public void rejectsStateCodeAbove28() {
		// 00000001 with state 29 would take the check digits 9 and 2 if the code were allowed.
		assertFalse(TituloEleitoralUtil.validate("000000012992"));
	}

	@Test
	public void formatsToDigits() {
		// Format drops the spaces and returns all 12 digits with no grouping.
		assertEquals("000000010191", TituloEleitoralUtil.format("0000 0001 01 91"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void formatRejectsInvalid() {
		TituloEleitoralUtil.format("000000010192");
	}

	@Test
	public void generatesValid() {
		for (int i = 0; i < 50; i++) {
			assertTrue(TituloEleitoralUtil.validate(TituloEleitoralUtil.generate()));
		}
	}
}
