/*
 * Holds one colour number and picks three other colour numbers to go with it. filterRand keeps
 * colornumB in slot 0 and fills slots 1–3 with distinct random values below max, skipping the
 * numbers the switch rules out for cnum. GenQCL and OtherColorx then read the result, so
 * filterRand must run before slots 1–3 are read.
 */
package com.dalrero.brainflash;

import java.util.Random;

public class ColorBall {
	private int colornumB = 0;
	/**
	 * Slot 0 holds the object's own colour and slots 1–3 the picks; OtherColorx reads them by
	 * index 0–3.
	 */
	private int[] OtherColor = new int[4];
	
	
	public ColorBall(int colornumB) {
		this.colornumB = colornumB;
	}
	
	public int GenQCL(){
		return colornumB;
	}
	
	/**
	 * max must be positive for Random.nextInt and must leave at least three numbers outside the
	 * skipped ones, or a do-while never ends. A cnum outside 0–10 matches no case, so slots 1–3
	 * all get 0. For example, cnum 9 skips 3, 8 and 9, so with max 11 the three picks come from
	 * the other eight.
	 */
	public void filterRand(int max, int cnum) {
	
		OtherColor[0] = colornumB;
		// -1 is no colour, so empty slots block no candidate; a default 0 would always reject Aqua.
		OtherColor[1] = OtherColor[2] = OtherColor[3] = -1;
		int filterNum = 0;
		
		Random r = new Random();
		for (int x = 1; x != 4; x++) {
			switch (cnum) {
			case 0://Aqua cool1
			    do {
				    filterNum = r.nextInt(max);
				} 
			    while (filterNum == 0 || filterNum == 2  || filterNum == OtherColor[1] || filterNum == OtherColor[2] || filterNum == OtherColor[3]);
				break;
				
			case 1://Black cool2
				do {
					filterNum = r.nextInt(max);
				} 
				while (filterNum == 1 || filterNum == OtherColor[1] || filterNum == OtherColor[2] || filterNum == OtherColor[3]);
			    break;
			    
			case 2://Blue cool1
				do {
					filterNum = r.nextInt(max);
				} 
				while (filterNum == 0 || filterNum == 2 || filterNum == OtherColor[1] || filterNum == OtherColor[2] || filterNum == OtherColor[3]);
			    break;
			    
			case 3://Brown warm1
				do {
					filterNum = r.nextInt(max);
				} 
				while (filterNum == 3 || filterNum == 9 || filterNum == OtherColor[1] || filterNum == OtherColor[2] || filterNum == OtherColor[3]);
				break;
				
			case 4://Gray cool2
				do {
					filterNum = r.nextInt(max);
				}
				while (filterNum == 4 || filterNum == 1 || filterNum == OtherColor[1] || filterNum == OtherColor[2] || filterNum == OtherColor[3]);
				break;
				
			case 5://Green cool1
				do {
					filterNum = r.nextInt(max);
				} 
				while (filterNum == 5 || filterNum == OtherColor[1] || filterNum == OtherColor[2] || filterNum == OtherColor[3]);
				break;
				
			case 6://Orange warm2
				do {
					filterNum = r.nextInt(max);
				}
				while (filterNum == 6 || filterNum == 10 || filterNum == OtherColor[1] || filterNum == OtherColor[2] || filterNum == OtherColor[3]);
				break;
				
			case 7://Pink warm1
				do {
					filterNum = r.nextInt(max);
				} 
				while (filterNum == 7 || filterNum == 8 || filterNum == 9 || filterNum == OtherColor[1] || filterNum == OtherColor[2] || filterNum == OtherColor[3]);
				break;
				
			case 8://Purple warm1
				do {
					filterNum = r.nextInt(max);
				} 
				while (filterNum == 8 || filterNum == 7 || filterNum == OtherColor[1] || filterNum == OtherColor[2] || filterNum == OtherColor[3]);
				break;
				
			case 9://Red warm1
				do {
					filterNum = r.nextInt(max);
				} 
				while (filterNum == 3 || filterNum == 8 || filterNum == 9 || filterNum == OtherColor[1] || filterNum == OtherColor[2] || filterNum == OtherColor[3]);
				break;
				
			case 10://Yellow warm2
				do {
					filterNum = r.nextInt(max);
				} 
				while (filterNum == 10 || filterNum == 6 || filterNum == OtherColor[1] || filterNum == OtherColor[2] || filterNum == OtherColor[3]);
				break;
			}
			
			OtherColor[x] = filterNum;
		}
	}
	
	public int OtherColorx(int number){
		
		return OtherColor[number];
	}
	
}
