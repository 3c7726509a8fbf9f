package com.dalrero.brainflash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Plain JUnit, so that the timeout holds: Robolectric's runner does not stop a hung test. */
public class CountLettersTest {

	@Test(timeout = 5000)
	public void fiveLetterAlphabetEndsOnEveryCall() {
		CountLetters letters = new CountLetters(3, 5);
		for (int call = 0; call < 2; call++) {
			String pattern = letters.GenLetPat();
			assertTrue(pattern.matches("[A-E]{20}"));
			assertEquals(pattern.length() - pattern.replace("D", "").length(), letters.GenACL());
		}
	}
}
