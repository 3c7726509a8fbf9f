/*
 * Declares an empty class whose constructor ignores its argument.
 */
package com.dalrero.brainflash;

public class CountNumN{
	
	public CountNumN(int numtolook) {
	}
}
