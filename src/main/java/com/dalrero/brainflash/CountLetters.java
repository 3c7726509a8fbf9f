/*
 * Builds a 20-letter string from a target letter and four other distinct letters, and counts how
 * often the target appears. GenLetPat picks the letters, builds the string and stores that count,
 * which GenACL returns; before the first GenLetPat, GenACL returns 0.
 */
package com.dalrero.brainflash;

import java.util.Random;

public class CountLetters {

	private int rand_let = 0;
	private int MAXDIFLETTER = 26;
	private int count_answer = 0;
	private char[] difLetters = new char[MAXDIFLETTER];
	private int[] OtherLetter = new int[5];
	
	
	public CountLetters(int rand_let, int MAXDIFLETTER) {
		this.rand_let = rand_let;	
		this.MAXDIFLETTER = MAXDIFLETTER;
	}
	
	private void lettervalue(){
		int a;
		char letters = 'A';
		
		for (a = 0; a <= 25; a++){
			difLetters[a] = letters;
			letters++;
		}
	}
	
	//help for generating set of letters
	private void genOtherLet(int max) {
		int LetFilterNum;
		lettervalue();
		// Slot 0 is the target; slots 1–4 get letters below max that differ from it and from each
		// other, so max must be 5 to 26, the size of difLetters.
		OtherLetter[0] = rand_let;
		// -1 is no letter, so a default 0 or a previous call's letters block no candidate.
		OtherLetter[1] = OtherLetter[2] = OtherLetter[3] = OtherLetter[4] = -1;
		
		Random r = new Random();
		for (int x = 1; x != 5; x++) {
				do {
					LetFilterNum = r.nextInt(max);
				} 
				while (LetFilterNum == OtherLetter[0] || LetFilterNum == OtherLetter[1] 
						|| LetFilterNum == OtherLetter[2] || LetFilterNum == OtherLetter[3]
						|| LetFilterNum == OtherLetter[4]);
			    
			OtherLetter[x] = LetFilterNum;
		}
	}
	
	//help for generating answer
	private int randLetter(int max){
		Random r = new Random();
		return r.nextInt(max);
	}
	
	public char GenQCL(){
		lettervalue();
		return difLetters[rand_let];
	}
	
	public String GenLetPat(){
		String a = "";
		genOtherLet(MAXDIFLETTER);
		count_answer = 0;
				
		for (int i = 0; i <= 19; i++) {
			    // Each letter comes from one of the five slots with equal chance, so on average
			    // about four of the 20 are the target.
			    int num = randLetter(5);
			    a = a + difLetters[OtherLetter[num]];
			    if (num == 0)
			    	count_answer += 1;
			    	
			}
		
		return a;
	}
	
	public int GenACL(){
		return count_answer;
	}
	
}
