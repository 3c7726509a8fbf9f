/*
 * Builds one colour-word round. colornum chooses the ink colour, whose hex string GenColor
 * returns, and GenCName returns another colour's name as the word to show. GenCName also fills and
 * shuffles the four answer names behind Choice1–4. Those getters and GenACW therefore depend on
 * GenCName running first.
 */
package com.dalrero.brainflash;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ColorWord {

	private int MAXCOLOR = 11;
	private int colornum;
	/**
	 * colorArray and colorName share indexes, e.g. index 9 is "#FF0000" and "RED"; colorval
	 * refills both on every call.
	 */
	private String[] colorArray = new String[MAXCOLOR];
	private String[] colorName = new String[MAXCOLOR];
	private int[] choices = new int[4];
	private int[] shuffchoices = new int[4];
	/*
	 * 11 Colors = Summary 0 = 00FFFF //Aqua 1 = 000000 //Black 2 = 0000FF
	 * //Blue 3 = A52A2A //Brown 4 = 808080 //Gray 5 = 008000 //Green 6 = FFA500
	 * //Orange 7 = FFC0CB //Pink 8 = 800080 //Purple 9 = FF0000 //Red 10 =
	 * FFFF00 //Yellow
	 */

	public ColorWord(int colornum) {
		this.colornum = colornum;
	}

	private void colorval() {

		colorArray[0] = "#00FFFF";
		colorArray[1] = "#000000";
		colorArray[2] = "#0000FF";
		colorArray[3] = "#A52A2A";
		colorArray[4] = "#808080";
		colorArray[5] = "#008000";
		colorArray[6] = "#FFA500";
		colorArray[7] = "#FFC0CB";
		colorArray[8] = "#800080";
		colorArray[9] = "#FF0000";
		colorArray[10] = "#FFFF00";

		colorName[0] = "AQUA";
		colorName[1] = "BLACK";
		colorName[2] = "BLUE";
		colorName[3] = "BROWN";
		colorName[4] = "GRAY";
		colorName[5] = "GREEN";
		colorName[6] = "ORANGE";
		colorName[7] = "PINK";
		colorName[8] = "PURPLE";
		colorName[9] = "RED";
		colorName[10] = "YELLOW";
	}

	/**
	 * choices[0] keeps the answer, and slots 1–3 get distinct values below max. Each case skips
	 * cnum itself and the listed neighbours, so with 11 colours the three picks always come from
	 * at least eight candidates.
	 */
	private void filterRand(int max, int cnum) {

		choices[0] = colornum;
		// -1 is no colour, so empty slots block no candidate; a default 0 would always reject Aqua.
		choices[1] = choices[2] = choices[3] = -1;
		int fnum = 0;
		Random r = new Random();
		for (int x = 1; x != 4; x++) {
			switch (cnum) {
			case 0://Aqua cool1
			
			    do {
				    fnum = r.nextInt(max);
				} 
			    while (fnum == 0 || fnum == 2  || fnum == choices[1] || fnum == choices[2] || fnum == choices[3]);
				break;
				
			case 1://Black cool2
				do {
					fnum = r.nextInt(max);
				} 
				while (fnum == 1 || fnum == choices[1] || fnum == choices[2] || fnum == choices[3]);
			    break;
			    
			case 2://Blue cool1
				do {
					fnum = r.nextInt(max);
				} 
				while (fnum == 0 || fnum == 2 || fnum == choices[1] || fnum == choices[2] || fnum == choices[3]);
			    break;
			    
			case 3://Brown warm1
				do {
					fnum = r.nextInt(max);
				} 
				while (fnum == 3 || fnum == 9 || fnum == choices[1] || fnum == choices[2] || fnum == choices[3]);
				break;
				
			case 4://Gray cool2
				do {
					fnum = r.nextInt(max);
				}
				while (fnum == 4 || fnum == 1 || fnum == choices[1] || fnum == choices[2] || fnum == choices[3]);
				break;
				
			case 5://Green cool1
				do {
					fnum = r.nextInt(max);
				} 
				while (fnum == 5 || fnum == choices[1] || fnum == choices[2] || fnum == choices[3]);
				break;
				
			case 6://Orange warm2
				do {
					fnum = r.nextInt(max);
				}
				while (fnum == 6 || fnum == 10 || fnum == choices[1] || fnum == choices[2] || fnum == choices[3]);
				break;
				
			case 7://Pink warm1
				do {
					fnum = r.nextInt(max);
				} 
				while (fnum == 7 || fnum == 8 || fnum == 9 || fnum == choices[1] || fnum == choices[2] || fnum == choices[3]);
				break;
				
			case 8://Purple warm1
				do {
					fnum = r.nextInt(max);
				} 
				while (fnum == 8 || fnum == 7 || fnum == choices[1] || fnum == choices[2] || fnum == choices[3]);
				break;
				
			case 9://Red warm1
				do {
					fnum = r.nextInt(max);
				} 
				while (fnum == 3 || fnum == 8 || fnum == 9 || fnum == choices[1] || fnum == choices[2] || fnum == choices[3]);
				break;
				
			case 10://Yellow warm2
				do {
					fnum = r.nextInt(max);
				} 
				while (fnum == 10 || fnum == 6 || fnum == choices[1] || fnum == choices[2] || fnum == choices[3]);
				break;
			}
			
			choices[x] = fnum;
		}
	}

	public String GenColor() {
		colorval(); // initialisation value

		return colorArray[colornum];
	}

	public String GenCName() {
		colorval();
		filterRand(MAXCOLOR, colornum);
		// Slot 1 is read before the shuffle, so the word shown is a distractor and never the ink
		// colour's own name. For example, colornum 9 gives red ink with a word such as "BLUE" or
		// "GREEN".
		String RandCName = colorName[choices[1]];
		shufflechoices();

		return RandCName;

	}

	/**
	 * Shuffles the four numbers with Collections.shuffle and writes them back, so choices and
	 * shuffchoices hold the same order afterwards; Choice1–4 read shuffchoices.
	 */
	public void shufflechoices() {

		List<Integer> dataList = new ArrayList<Integer>();

		for (int x = 0; x <= 3; x++) {
			dataList.add(choices[x]);
		}

		Collections.shuffle(dataList);

		for (int y = 0; y < dataList.size(); y++) {
			choices[y] = dataList.get(y);
		}

		for (int x = 0; x <= 3; x++) {
			shuffchoices[x] = choices[x];
		}
	}

	public String Choice1() {
		return colorName[shuffchoices[0]];
	}

	public String Choice2() {
		return colorName[shuffchoices[1]];
	}

	public String Choice3() {
		return colorName[shuffchoices[2]];
	}

	public String Choice4() {
		return colorName[shuffchoices[3]];
	}

	/**
	 * Returns the 1-based button position whose name is colornum's colorName entry. After
	 * GenCName, exactly one slot holds colornum, because filterRand never picks it for slots 1–3.
	 * For example, if RED was shuffled into choices[2], the result is 3.
	 */
	public int GenACW() {
		int answerNum = 0;
		String answerWord = colorName[colornum];
		
		for (int x = 0; x <= 3; x++) {
			if (colorName[choices[x]] == answerWord){
				answerNum = x+1;
			}	
		}
		return answerNum;	
	}

}
