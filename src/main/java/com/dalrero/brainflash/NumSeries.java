package com.dalrero.brainflash;

import java.util.Random;

/**
 * Builds a five-number series that starts at firstNum and grows by one step, with one number
 * shown as "?". firstNum is 0..19 and the step 1..9, so the missing number is at most 55.
 */
public class NumSeries {

	private int firstNum = 0;
	private int MAXSTEP = 9;
	private int SERIESLEN = 5;
	private int missing_answer = 0;
	
	
	public NumSeries(int firstNum) {
		this.firstNum = firstNum;
	}
	
	public String GenNumPat(){
		String a = "";
		Random r = new Random();
		int step = r.nextInt(MAXSTEP) + 1;
		int missing = r.nextInt(SERIESLEN);
		
		for (int i = 0; i < SERIESLEN; i++) {
			int num = firstNum + i * step;
			if (i == missing) {
				missing_answer = num;
				a = a + "?";
			} else
				a = a + num;
			if (i < SERIESLEN - 1)
				a = a + ", ";
		}
		
		return a;
	}
	
	/**
	 * Valid only after GenNumPat.
	 */
	public int GenANumS(){
		return missing_answer;
	}
	
}
