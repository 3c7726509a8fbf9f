/*
 * Runs a timed quiz screen. A ready countdown plays first, then the screen keeps picking one of
 * five question types at random, swaps that type's pre-inflated layout into a container, and sets
 * CorrectAnswer for the keypad entry to be checked against. A correct answer raises the score and
 * restarts the five-second timer before the next question loads. A wrong answer or a timeout
 * disables the keypad, packs the last question's review data into a bundle and starts a game-over
 * activity. Shared fields tie this together: lastView says which layout to remove, qTypetoRev and
 * the rev fields say what the bundle carries, and timerEndOK says whether a timer finish means a
 * timeout or just closes the screen.
 */
package com.dalrero.brainflash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

/**
 * One click listener serves all twelve keypad buttons and tells them apart by view id in onClick.
 */
public class MainBrainflash extends Activity implements View.OnClickListener {
	
	//Forming the interface
	//BASIC	
	LinearLayout ContainerLayout;
	LayoutInflater inflater;
	ImageView brainImageHS;
	//BUTTONS
	Button[] btnNum = new Button[10];
	Button btn_enter;
	Button btn_CLR;
	Button btn_RESET;
	//TEXTVIEW
	TextView tv_answer;
	TextView tv_questions;
	TextView tv_score;
	TextView tv_timer;
	TextView tv_ready;
	TextView tv_test;
	TextView tv_test2;
	
	//NUMSERIES
	TextView tv_numSeries;
	
	//COLORWORD
	TextView tv_colorword;
	TextView tv_choice1;
	TextView tv_choice2;
	TextView tv_choice3;
	TextView tv_choice4;
	
	//COUNTLETTERS
	TextView tv_countLet;
	//STRINGS
	String answer = "";
	String gameOverNote = "";
	String lastQuestion = "";
	
	
	//INT || BOOL
	int digitcount = 0,score = 0;
	int CorrectAnswer = -1, PlayerAnswer = 0;
	Boolean AnswerIsCorrect = false;
	Boolean doubleBackToExitPressedOnce = false;
	Boolean timerEndOK = true;
	
	//SOUNDS
	MediaPlayer gameSound;
	MediaPlayer countSound;
	MediaPlayer correctSound;
	MediaPlayer wrongSound;
	
	//DYNAMIC LAYOUT
	View[] InflateLayView = new View[6];
	/**
	 * QrandNum(5) yields 1 to 5, so LoadDiffLayout never picks index 0 (the blank layout) of
	 * InflateLayView.
	 */
	int QMaxNum = 5;
	/**
	 * Index of the question layout now attached to ContainerLayout; 0 means none yet, so the first
	 * LoadDiffLayout removes nothing.
	 */
	int lastView = 0;
	int Qnumber=0;
	ViewGroup parent;
	
	//QUESTION NUMBER SERIES
	int genFirstNum=0;
	int MAXNUMSERIES = 20;
	
	
	//QUESTION COLOR WORD
	int colornum=0;
	int MAXCOLOR = 11;	
	/**
	 * Filled once by BallValues and indexed in step with colorball and colorName.
	 */
	int[] DrawableID = new int[MAXCOLOR];
	String[] colorball = new String[MAXCOLOR];
	String[] colorName = new String[MAXCOLOR];
	
	//QUESTION COLOR BALL
	ImageView[] ivColorBall = new ImageView[26];
	/**
	 * Running count for a color ball question; reset to 0 at the start of ColorBall and it can
	 * reach 25.
	 */
	int colorBallAns = 0;
	
	//QUESTION COUNT LETTERS
	int rand_let = 0;
	int MAXDIFLETTER = 26;
	
	//QUESTION COUNT N
	int MAXNUMLOOK = 9;
	int numtolook = 1;
	/**
	 * Sixteen cells of a 4x4 grid, stored row by row from tv10 to tv43.
	 */
	TextView[] tvNumberCell = new TextView[16];
	int CNNanswer = 0;
	int numFill = 0;
	/**
	 * RandomGen(1000) gives 0 to 999, which FillTableNum always shows as three digits.
	 */
	int MAXNUMRAND = 1000;
	
	
	//FOR REVIEW PURPOSE
	
	//ALL QUESTIONS
	int qTypetoRev = 0;
	
	String rev_numSeries = "";	
	String[] colorWordChoices = {"","","",""};
	String colorRevColor = "";
	String colorRevWord = "";
	/**
	 * One drawable id per ball, in the same grid order as ivColorBall[0..24].
	 */
	int[] colorBallDrawPath = new int[25];
	String countRevLet = "";
	String[] numCellRev = new String[16];
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_brainflash);
		
		// SetUpInterface must run first because disabledButtons, changeBrainImageHS and the sound
		// start all use the views and players it looks up. BallValues must also run before any
		// color ball question reads DrawableID or colorName.
		SetUpInterface();
		BallValues();
		disabledButtons();
		//HighScore
		changeBrainImageHS();
		readyGame();
		// The countdown sound starts along with the ready timer and is stopped by that timer's
		// "GO!" tick, which then switches to the looping game music.
		countSound.start();
	}
	
	public void readyGame()
	{
		// Cancelling before starting makes the countdown always restart from its full length.
		countDownReady.cancel();
		countDownReady.start();
	}

	public void SetUpInterface()
	{
		//LinLayout
		ContainerLayout = (LinearLayout) findViewById(R.id.myLayoutContainer);
		inflater = getLayoutInflater();
		// Each layout is inflated once without attaching (false), so the same view object can be
		// added to and removed from ContainerLayout again and again as questions change.
		InflateLayView[0] = inflater.inflate(R.layout.blank, ContainerLayout, false);
		InflateLayView[1] = inflater.inflate(R.layout.numseries, ContainerLayout, false);
		InflateLayView[2] = inflater.inflate(R.layout.colorword, ContainerLayout, false);
		InflateLayView[3] = inflater.inflate(R.layout.colorball, ContainerLayout, false);
		InflateLayView[4] = inflater.inflate(R.layout.countletters, ContainerLayout, false);
		InflateLayView[5] = inflater.inflate(R.layout.countnumn, ContainerLayout, false);
		
		
		
		//QUESTIONS
		tv_questions = (TextView) findViewById(R.id.tv_questions);
		
		//ENTER
		btn_enter = (Button) findViewById(R.id.btn_ENTER);
		btn_enter.setOnClickListener(this);
		//CLEAR
		btn_CLR = (Button)findViewById(R.id.btn_clr);
		btn_CLR.setOnClickListener(this);
		//NUMBER SYSTEM
		btnNum[0] = (Button) findViewById(R.id.btn0);
		btnNum[1] = (Button) findViewById(R.id.btn1);
		btnNum[2] = (Button) findViewById(R.id.btn2);
		btnNum[3] = (Button) findViewById(R.id.btn3);
		btnNum[4] = (Button) findViewById(R.id.btn4);
		btnNum[5] = (Button) findViewById(R.id.btn5);
		btnNum[6] = (Button) findViewById(R.id.btn6);
		btnNum[7] = (Button) findViewById(R.id.btn7);
		btnNum[8] = (Button) findViewById(R.id.btn8);
		btnNum[9] = (Button) findViewById(R.id.btn9);	
		
		// Every btnNum entry from 0 to 9 must be assigned above, or this loop throws on a null
		// element.
		for(int q=0; q<=9; q++)
		{
			btnNum[q].setOnClickListener(this);		
		}
		
		//ANSWER TEXT FIELD FOR FIGURING OUT ANSWER
		tv_answer = (TextView) findViewById(R.id.tv_answer);
		
		
		//SCORE
		tv_score = (TextView) findViewById(R.id.tv_score);
		//TIMER
		tv_timer = (TextView) findViewById(R.id.tv_timer);
		
		//READY PROMPT
		tv_ready = (TextView) findViewById(R.id.tv_ready);
		
		//BRAINLEVEL
		brainImageHS = (ImageView) findViewById(R.id.img_brainLevel);
		
		//Sound Setup
		
		countSound = MediaPlayer.create(MainBrainflash.this, R.raw.countdownsound);
		gameSound = MediaPlayer.create(MainBrainflash.this, R.raw.bggamesound);
		// The background music loops until callGameOver pauses it or onDestroy releases it.
		gameSound.setLooping(true);
		correctSound = MediaPlayer.create(MainBrainflash.this, R.raw.correctsound);
		wrongSound = MediaPlayer.create(MainBrainflash.this, R.raw.wrongsound);
				
		
	}
	/**
	 * findViewById finds these ids only after the matching layout is attached, which is why each
	 * question method calls its SetUp method after GenDiffLayout has added the view.
	 */
	public void SetUpNumSeries()
	{
		
		//QUESTION TEXTVIEW
		
		tv_numSeries = (TextView) findViewById(R.id.tv_numseries);
		
	
	}
	public void SetUpColorWord()
	{
		
		//TV FOR THE QUESTION
		
		tv_colorword = (TextView) findViewById(R.id.tv_colorword);
		//TV FOR CHOICES		
		tv_choice1 = (TextView) findViewById(R.id.tv_choice1);
		tv_choice2 = (TextView) findViewById(R.id.tv_choice2);
		tv_choice3 = (TextView) findViewById(R.id.tv_choice3);
		tv_choice4 = (TextView) findViewById(R.id.tv_choice4);
		
		
	
	}
	public void SetUpColorBall()
	{
		//IMAGE VIEW
		//ROW1
		ivColorBall[0] = (ImageView)findViewById(R.id.iv11);
		ivColorBall[1] = (ImageView)findViewById(R.id.iv12);
		ivColorBall[2] = (ImageView)findViewById(R.id.iv13);
		ivColorBall[3] = (ImageView)findViewById(R.id.iv14);
		ivColorBall[4] = (ImageView)findViewById(R.id.iv15);
		//ROW2
		ivColorBall[5] = (ImageView)findViewById(R.id.iv21);
		ivColorBall[6] = (ImageView)findViewById(R.id.iv22);
		ivColorBall[7] = (ImageView)findViewById(R.id.iv23);
		ivColorBall[8] = (ImageView)findViewById(R.id.iv24);
		ivColorBall[9] = (ImageView)findViewById(R.id.iv25);
		//ROW3
		ivColorBall[10] = (ImageView)findViewById(R.id.iv31);
		ivColorBall[11] = (ImageView)findViewById(R.id.iv32);
		ivColorBall[12] = (ImageView)findViewById(R.id.iv33);
		ivColorBall[13] = (ImageView)findViewById(R.id.iv34);
		ivColorBall[14] = (ImageView)findViewById(R.id.iv35);
		//ROW4
		ivColorBall[15] = (ImageView)findViewById(R.id.iv41);
		ivColorBall[16] = (ImageView)findViewById(R.id.iv42);
		ivColorBall[17] = (ImageView)findViewById(R.id.iv43);
		ivColorBall[18] = (ImageView)findViewById(R.id.iv44);
		ivColorBall[19] = (ImageView)findViewById(R.id.iv45);
		//ROW5
		ivColorBall[20] = (ImageView)findViewById(R.id.iv51);
		ivColorBall[21] = (ImageView)findViewById(R.id.iv52);
		ivColorBall[22] = (ImageView)findViewById(R.id.iv53);
		ivColorBall[23] = (ImageView)findViewById(R.id.iv54);
		ivColorBall[24] = (ImageView)findViewById(R.id.iv55);
	}
	
	//SETUP FOR COUNT LETTERS
	public void SetUpCountLetters()
	{
		tv_countLet = (TextView) findViewById(R.id.tv_countlet);
		
	}
	//SETUP FOR COUNT N
	
	public void SetUpCountNumN()
	{
		//CELL ID
		tvNumberCell[0] = (TextView) findViewById(R.id.tv10);
		tvNumberCell[1] = (TextView) findViewById(R.id.tv11);
		tvNumberCell[2] = (TextView) findViewById(R.id.tv12);
		tvNumberCell[3] = (TextView) findViewById(R.id.tv13);
		tvNumberCell[4] = (TextView) findViewById(R.id.tv20);
		tvNumberCell[5] = (TextView) findViewById(R.id.tv21);
		tvNumberCell[6] = (TextView) findViewById(R.id.tv22);
		tvNumberCell[7] = (TextView) findViewById(R.id.tv23);
		tvNumberCell[8] = (TextView) findViewById(R.id.tv30);
		tvNumberCell[9] = (TextView) findViewById(R.id.tv31);
		tvNumberCell[10] = (TextView) findViewById(R.id.tv32);
		tvNumberCell[11] = (TextView) findViewById(R.id.tv33);
		tvNumberCell[12] = (TextView) findViewById(R.id.tv40);
		tvNumberCell[13] = (TextView) findViewById(R.id.tv41);
		tvNumberCell[14] = (TextView) findViewById(R.id.tv42);
		tvNumberCell[15] = (TextView) findViewById(R.id.tv43);
		
	}
	
	/**
	 * Returns 1 to max inclusive; for example max 5 gives 1..5. max must be positive or nextInt
	 * throws IllegalArgumentException.
	 */
	public int QrandNum(int max){
		
		Random r = new Random();
		return r.nextInt(max)+1; //MIN INTEGER IS 1
	}
	/**
	 * Returns 0 to max-1; for example MAXCOLOR 11 gives an index from 0 to 10.
	 */
	public int RandomGen(int max){
		
		Random r = new Random();
		return r.nextInt(max);
	}

	@Override
	public void onClick(View btn) {
	
		if(btn.getId() == R.id.btn0)
			press_num(0);
		
		else if(btn.getId() == R.id.btn1)
			press_num(1);
		
		else if(btn.getId() == R.id.btn2)
			press_num(2);
		
		else if(btn.getId() == R.id.btn3)
			press_num(3);
		
		else if(btn.getId() == R.id.btn4)
			press_num(4);
		
		else if(btn.getId() == R.id.btn5)
			press_num(5);
		
		else if(btn.getId() == R.id.btn6)
			press_num(6);
		
		else if(btn.getId() == R.id.btn7)
			press_num(7);
		
		else if(btn.getId() == R.id.btn8)
			press_num(8);
		
		else if(btn.getId() == R.id.btn9)
			press_num(9);
		
		else if(btn.getId() == R.id.btn_clr)
		{
			// Resetting digitcount lets three fresh digits be typed after a clear.
			digitcount = 0;
			answer = "";
			tv_answer.setText(answer);
		}
		
		else if(btn.getId() == R.id.btn_ENTER){
			enter();
		
			// Only a correct answer moves on to a new question; a wrong one has already led
			// check_ans into callGameOver.
			if(AnswerIsCorrect)
			{
				timerEndOK = true;
				LoadDiffLayout();
		
			}
	
		}

	
	}
	public void enter(){
		 
		try{
			// An empty field (nothing typed) makes parseInt throw.
			PlayerAnswer = Integer.parseInt(tv_answer.getText().toString());
		}
		catch (NumberFormatException e){
			
			// An empty or unparseable entry is compared as -1.
			PlayerAnswer = -1;
		}
		finally{
			digitcount=0;
			answer = "";
			tv_answer.setText(answer);
			// Runs after either path, so the field is always cleared and the answer always
			// checked, even when parsing failed.
			check_ans(PlayerAnswer, CorrectAnswer);
		}
	
	}
	/**
	 * On a match, the timer is restarted so the next question gets a full five seconds. On a miss,
	 * the timer is cancelled before its onFinish can also report a timeout, and the game ends.
	 */
	public void check_ans(int player_ans, int correct_ans)
	{
		if(player_ans==correct_ans)
		{
			correctSound.start();
			score++;
			AnswerIsCorrect = true;
			myCountDownTimer.cancel();
			myCountDownTimer.start();
			tv_score.setText(""+score);
		}
		else{
			myCountDownTimer.cancel();
			timerEndOK = false;
			AnswerIsCorrect = false;
			// The question text is saved before it is replaced by the red message, because
			// callGameOver sends it for review.
			lastQuestion = tv_questions.getText().toString();
			
			tv_questions.setTextColor(Color.RED);
			tv_questions.setText("WRONG ANSWER!!!");
			tv_timer.setText("X");
			
			disabledButtons();
			
			//Game Over Note
			gameOverNote = "WRONG ANSWER!!!";
			// gameOverNote is matched by exact text in callGameOver to decide whether the player's
			// answer goes in the bundle.
			callGameOver();
			
			
		}
	}
	
	
	
	//THIS WILL POPULATE THE CORRESPONDING ANSWER FIELD
	public void press_num(int num)
	{
		// digitcount rises on every press, but only the first three digits are appended. Pressing
		// 1, 2, 3, 4 shows "123" with digitcount 4, so an answer can be at most 999.
		digitcount += 1;
		
		// digitcount rises on every press, but only the first three digits are appended. Pressing
		// 1, 2, 3, 4 shows "123" with digitcount 4, so an answer can be at most 999.
		if(digitcount<=3)		
			answer += num;
		
		tv_answer.setText(answer);
	}
	
	
	//COUNTDOWN TIMER INITIALIZATION

	CountDownTimer myCountDownTimer = new CountDownTimer(5100, 1000) {
		
		@Override
		public void onTick(long millisUntilFinished) {
			// The timer runs 5100 ms with 1000 ms ticks. The first tick comes right after start
			// with just under 5100 ms left, so integer division shows 5 rather than 4.
			tv_timer.setText(""+millisUntilFinished/1000);
		}
		
		@Override
		public void onFinish() {
			
			// When true, the finish is a real timeout and ends the game with "TIMES UP!!!". When
			// false, as set by onPause, it only closes the activity.
			if(timerEndOK){
			
			myCountDownTimer.cancel();
			lastQuestion = tv_questions.getText().toString();
			
			tv_questions.setTextColor(Color.RED);
			tv_questions.setText("TIMES UP!!!");
			tv_timer.setText("X");
			
			disabledButtons();
			
			//Game Over Note
			gameOverNote = "TIMES UP!!!";
			callGameOver();
			
			}
			
			else if(!timerEndOK)
			{
				myCountDownTimer.cancel();
				finish();
			}
			
			
		}
	};
	
	//READY PROMPT GAME INITIALIZATION
	CountDownTimer countDownReady = new CountDownTimer(6100, 1000) {
		
		@Override
		public void onTick(long millisUntilFinished) {
				// Integer seconds left map to the display. About 6 shows "Ready", 5 to 2 show one
				// less (4, 3, 2, 1), and 1 shows "GO!" and swaps the countdown sound for the game
				// music.
				if(millisUntilFinished/1000>5)
					tv_ready.setText("Ready");
				else if (millisUntilFinished/1000==1)
				{
					tv_ready.setText("GO!");
					countSound.stop();
					gameSound.start();
				}
				else
					tv_ready.setText(""+(millisUntilFinished/1000-1));
		}
		
		@Override
		public void onFinish() {
			// When the ready phase ends, the prompt is hidden, the first question loads, the
			// keypad is enabled and the five-second question timer starts.
			tv_ready.setText("GO!");
			tv_ready.setVisibility(View.GONE);
			LoadDiffLayout();
			EnableButtons();
			myCountDownTimer.cancel();
			myCountDownTimer.start();
		}
	};
	
	
	public void LoadDiffLayout()
	{
		// The new type can be the same as the last one, which is why the old view is always
		// removed before the new one is added.
		Qnumber = QrandNum(QMaxNum);
		
		// Each previous layout is found by its root id and detached from its parent. The same
		// inflated view is then added again if that type repeats, and addView throws
		// IllegalStateException on a view that still has a parent.
		if(lastView != 0)
		{
			if(lastView == 1)
			{
				View layView1 = findViewById(R.id.laynumseries);
				parent = (ViewGroup) layView1.getParent();
				parent.removeView(layView1);
				System.gc();
			}
			else if(lastView == 2)
			{
				View layView2 = findViewById(R.id.laycolorword);
				parent = (ViewGroup) layView2.getParent();
				parent.removeView(layView2);
				System.gc();
			}
			else if(lastView == 3)
			{
				View layView3 = findViewById(R.id.laycolorball);
				parent = (ViewGroup) layView3.getParent();
				parent.removeView(layView3);
				System.gc();
			}	
			else if(lastView == 4)
			{
				View layView4 = findViewById(R.id.laycountletters);
				parent = (ViewGroup) layView4.getParent();
				parent.removeView(layView4);
				System.gc();
			}
			else if(lastView == 5)
			{
				View layView5 = findViewById(R.id.laycountnumn);
				parent = (ViewGroup) layView5.getParent();
				parent.removeView(layView5);
				System.gc();
			}
				
		}
		// Removal must finish first, so the container holds only one question layout at a time.
		GenDiffLayout();
	}
	
	public void GenDiffLayout()
	{		
		// The reused view keeps its old contents until the question method called below fills it
		// again.
		ContainerLayout.addView(InflateLayView[Qnumber]);
		lastView = Qnumber;
		
		// Qnumber values 1 to 5 map in turn to number series, color word, color ball, count
		// letters and count-the-number questions.
		if(Qnumber==1)	
			NumSeries();
		else if(Qnumber==2)
			ColorWord();
		else if(Qnumber ==3)
			ColorBall();
		else if(Qnumber ==4)
			CountLetters();
		else if(Qnumber ==5)
			CountNumN();
		
	}
	
	public void NumSeries()
	{
		tv_questions.setText("Guess the missing number in the given series.");
		
		// genFirstNum is 0 to 19.
		genFirstNum=RandomGen(MAXNUMSERIES);
		NumSeries myNumSeries = new NumSeries(genFirstNum);
		SetUpNumSeries();
		
		tv_numSeries.setText(myNumSeries.GenNumPat());
		
			
		// The answer comes from the same NumSeries instance that produced the series text shown.
		CorrectAnswer = myNumSeries.GenANumS();
		
		//Follow up for Review
		qTypetoRev = 1;
		// The text is read back from the view so the review gets exactly what was displayed.
		rev_numSeries = tv_numSeries.getText().toString();
	}
	public void ColorWord()
	{
		tv_questions.setText("What is the color of the word:");
		
		//Random Number Generating
		colornum = RandomGen(MAXCOLOR);
		// colornum is an index from 0 to 10. Color.parseColor, used below on the GenColor result,
		// throws IllegalArgumentException for a string it cannot parse.
		ColorWord myColorWord = new ColorWord(colornum);
		SetUpColorWord();
		
		//SET COLOR
		tv_colorword.setTextColor(Color.parseColor(myColorWord.GenColor()));
		
		//SET COLORNAME
		tv_colorword.setText(myColorWord.GenCName());
		
		//CHOICES
		tv_choice1.setText(" 1. "+myColorWord.Choice1());
		tv_choice2.setText("2. "+myColorWord.Choice2());
		tv_choice3.setText(" 3. "+myColorWord.Choice3());
		tv_choice4.setText("4. "+myColorWord.Choice4());
		
		
		// The answer is a choice number for the keypad, taken from the same ColorWord instance
		// that set the choices.
		CorrectAnswer = myColorWord.GenACW();
		
		//Follow up for Review
		qTypetoRev = 2;
		// The saved choices include the " 1. " style prefixes exactly as shown.
		colorWordChoices[0] = tv_choice1.getText().toString();
		colorWordChoices[1] = tv_choice2.getText().toString();
		colorWordChoices[2] = tv_choice3.getText().toString();
		colorWordChoices[3]= tv_choice4.getText().toString();
		
		colorRevColor = myColorWord.GenColor();
		colorRevWord = tv_colorword.getText().toString();
		
		
	}
	public void ColorBall()
	{
		//Reset Value
		colorBallAns=0;
		
		
		//Random Number Generating
		colornum = RandomGen(MAXCOLOR);
		// colornum is 0 to 10 and is passed both to the constructor and to filterRand before any
		// ball is drawn.
		ColorBall myColorBall = new ColorBall(colornum);
		myColorBall.filterRand(MAXCOLOR, colornum);
		SetUpColorBall();
		
		//IMAGEVIEW
		for(int j=0; j<=24;j++)
		{
			// Each of the 25 balls draws a slot from 0 to 3, and only slot 0 adds to the count.
			// For example, if 7 of the 25 draws are 0, CorrectAnswer is 7.
			int num = RandomGen(4);
			ivColorBall[j].setImageResource(DrawableID[myColorBall.OtherColorx(num)]);
		//Compare if other color match the target color;
		if(num==0)
			colorBallAns += 1;
		
		//Follow up Review
		qTypetoRev = 3;
		// Records the drawable shown at position j, so the review gets all 25 balls in grid order.
		colorBallDrawPath[j] = DrawableID[myColorBall.OtherColorx(num)];
		
		}
		
		CorrectAnswer = colorBallAns;
		
		// The question text is set only after the loop, naming the color through colorName at the
		// index from GenQCL.
		tv_questions.setText("How many "+colorName[myColorBall.GenQCL()]+" color ball?");
		
		
	}
	/**
	 * Called once from onCreate. The three tables it fills are read by index in ColorBall and by
	 * whatever needs the names.
	 */
	public void BallValues()
	{
		//COLOR BALL NAME
		colorball[0] = "aquaball";
		colorball[1] = "blackball";
		colorball[2] = "blueball";
		colorball[3] = "brownball";
		colorball[4] = "grayball";
		colorball[5] = "greenball";
		colorball[6] = "orangeball";
		colorball[7] = "pinkball";
		colorball[8] = "purpleball";
		colorball[9] = "redball";
		colorball[10] = "yellowball";
		
		//RESOLVE DRAWABLE IDS OF COLOR BALL
		for(int gi=0;gi<MAXCOLOR;gi++)
		{
			// getIdentifier returns 0 when no drawable has that name. Entries in colorball,
			// DrawableID and colorName must stay index-aligned with MAXCOLOR.
			DrawableID[gi] = getResources().getIdentifier(colorball[gi], "drawable", getPackageName());
		}
		
		//FOR THE NAME COLOR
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
	public void CountLetters()
	{
		// rand_let is 0 to 25 and is passed with MAXDIFLETTER to CountLetters.
		rand_let = RandomGen(MAXDIFLETTER);
		CountLetters mycountLet = new CountLetters(rand_let,MAXDIFLETTER);
		SetUpCountLetters();
		tv_countLet.setText(mycountLet.GenLetPat());
		// The answer is read from the same instance that built the letter pattern shown.
		CorrectAnswer = mycountLet.GenACL();
		tv_questions.setText("Letter to count: "+ mycountLet.GenQCL());
		
		//Follow up Review
		qTypetoRev = 4;
		countRevLet = tv_countLet.getText().toString();
	}
	
	public void CountNumN()
	{
		// The digit to look for is 1 to 9, so the leading zeros added by %03d are never counted.
		numtolook = RandomGen(MAXNUMLOOK)+1;
		
		
		SetUpCountNumN();
		// FillTableNum needs numtolook set and the cells looked up first, and it leaves the count
		// in CNNanswer for the next line.
		FillTableNum();
		
		CorrectAnswer = CNNanswer;
		tv_questions.setText("Count the cell with number: "+ numtolook);
		
		//Follow up Review
		qTypetoRev = 5;
	}
	public void FillTableNum()
	{
		// Reset each time, or counts from the previous table would add up.
		CNNanswer = 0;
		for(int h=0;h<=15;h++)
		{
			numFill = RandomGen(MAXNUMRAND);
			// Splits the number into digits. For 407: ones 7, tens (7-7)/10 = 0, hundreds
			// (407-7)/100 = 4.
			int numOnes = numFill % 10;
			int numTens = (numFill % 100 - numOnes)/10;
			int numHundred = (numFill - (numTens*10 + numOnes))/100;
			
			tvNumberCell[h].setText(String.format("%03d", numFill));
			//Order: Hundreds Tens Ones
			if(numtolook == numOnes || numtolook==numTens || numtolook == numHundred )
			{
				// A cell counts once even if the digit repeats; 777 adds 1 when looking for 7.
				CNNanswer += 1;
				
			}
			
			//Follow up Review
			numCellRev[h] = tvNumberCell[h].getText().toString();
			
		}
	}
	
	
	
	
	/**
	 * Clears the score and entry counters, sets CorrectAnswer to -1 and turns the keypad back on.
	 */
	public void ResetValues(){
		
		digitcount = 0;
		score = 0;
		CorrectAnswer = -1;
		PlayerAnswer = 0;
		EnableButtons();
	}
	 
	/**
	 * Used in onCreate to lock the keypad during the ready countdown, and again when the game
	 * ends.
	 */
	public void disabledButtons()
	{
		for(int q=0; q<=9; q++)
		{
			btnNum[q].setEnabled(false);	
		}
			btn_enter.setEnabled(false);
			btn_CLR.setEnabled(false);
	}
	/**
	 * Called when the ready countdown finishes, so keys work only while a question is up.
	 */
	public void EnableButtons()
	{
		for(int q=0; q<=9; q++)
		{
			btnNum[q].setEnabled(true);	
		}		
		btn_enter.setEnabled(true);
		btn_CLR.setEnabled(true);
	}
	protected void onPause() {
		super.onPause();
		// With timerEndOK false, a late onFinish closes the screen instead of reporting a timeout;
		// finishing here ends the game whenever the screen is left.
		timerEndOK = false;
		myCountDownTimer.cancel();
		finish();
	}
	
	protected void onDestroy() {
	    super.onDestroy();
	    // A ready countdown still running would tick on the released sounds and load a question.
	    countDownReady.cancel();
	    // The players are released here, and the fields are nulled after, so the next lines leave
	    // no reference to a released player.
	    countSound.release();
	    gameSound.release();
	    correctSound.release();
	    wrongSound.release();
	    
	    countSound = null; 
	    gameSound = null; 
	    correctSound = null; 
	    wrongSound = null;    
	    
	    // Walks the whole view tree from the root layout, detaching background drawables and
	    // emptying each group.
	    unbindDrawables(findViewById(R.id.RootView_mainGame));
	    System.gc();
	}
	
	/**
	 * Depth-first recursion: children are unbound before their parent's removeAllViews drops them.
	 * Only views attached under the given root are visited.
	 */
	private void unbindDrawables(View view) {
	    if (view.getBackground() != null) {
	        view.getBackground().setCallback(null);
	    }
	    if (view instanceof ViewGroup) {
	        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	            unbindDrawables(((ViewGroup) view).getChildAt(i));
	        }
	        ((ViewGroup) view).removeAllViews();
	    }
	}
	public void onBackPressed() {
       
        // A second press within 2000 ms stops all sounds and ends the process; the first press
        // only arms the flag and shows a toast.
        if (doubleBackToExitPressedOnce) {
           	super.onBackPressed();
           	countSound.stop();
    	    gameSound.stop();
    	    correctSound.stop();
    	    wrongSound.stop();
            System.gc();
            System.exit(0);
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        
        Toast.makeText(this, "Press again to quit", Toast.LENGTH_SHORT).show();
 
        // The no-argument Handler posts to the current (main) thread's looper, which clears the
        // flag 2000 ms later.
        new Handler().postDelayed(new Runnable() {
 
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }
	
	
	
	
	
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
                // Inflate the menu; this adds items to the action bar if it is present.
                getMenuInflater().inflate(R.menu.main_brainflash, menu);
                // Returning false means the inflated menu is not shown.
                return false;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
                int id = item.getItemId();
                // The settings item is consumed with no action.
                if (id == R.id.action_settings) {
                        return true;
                }
                return super.onOptionsItemSelected(item);
        }
        
        /**
         * Opens HSDatabase, reads the stored high score if checkData reports data, and picks the
         * brain image from it; otherwise the blank image is shown. parseInt throws
         * NumberFormatException if the stored data is not a whole number.
         */
        public void changeBrainImageHS(){
    		//OpenDB
        	HSDatabase displayHS = new HSDatabase(this);
    		displayHS.openWrite();
    		
    		//Check if table data is empty or not
    		
    		if(displayHS.checkData())
    		{
    			String data = displayHS.getData();
    		
    			int currentHS = Integer.parseInt(data);
    			
    			judgeBrainImage(currentHS);
    		}
    		else
    			brainImageHS.setImageResource(R.drawable.brain_blank);
    		
    		//CloseDB
    		displayHS.close();
        }
        
        public void judgeBrainImage(int scoreHS){
        	// The bands cover every int. For example, 45 falls in 40–49 and shows level 6, and 100
        	// or more shows level 10.
        	if(scoreHS<=5)
        		brainImageHS.setImageResource(R.drawable.brain_imglevel1);
        	else if(scoreHS>=6 && scoreHS<=9)
        		brainImageHS.setImageResource(R.drawable.brain_imglevel2);
        	else if(scoreHS>=10 && scoreHS<=19)
        		brainImageHS.setImageResource(R.drawable.brain_imglevel3);
        	else if(scoreHS>=20 && scoreHS<=29)
        		brainImageHS.setImageResource(R.drawable.brain_imglevel4);
        	else if(scoreHS>=30 && scoreHS<=39)
        		brainImageHS.setImageResource(R.drawable.brain_imglevel5);
        	else if(scoreHS >= 40 && scoreHS<=49)
        		brainImageHS.setImageResource(R.drawable.brain_imglevel6);
        	else if(scoreHS>=50 && scoreHS <=59)
        		brainImageHS.setImageResource(R.drawable.brain_imglevel7);
        	else if(scoreHS>=60 && scoreHS<=79)
        		brainImageHS.setImageResource(R.drawable.brain_imglevel8);
        	else if(scoreHS>=80 && scoreHS<=99)
        		brainImageHS.setImageResource(R.drawable.brain_imglevel9);
        	else if(scoreHS>=100)
        		brainImageHS.setImageResource(R.drawable.brain_imglevel10);
        	else
        		brainImageHS.setImageResource(R.drawable.brain_blank);
        }
        
        public void callGameOver(){
        	// Plays for both a wrong answer and a timeout; the game music is paused rather than
        	// stopped.
        	wrongSound.start();
        	gameSound.pause();
        	// The game-over screen is started by an action string, not by a class.
        	Intent brainGameOver = new Intent("com.dalrero.brainflash.GAMEOVER");
        	
        	//Bundles
        	Bundle bundle = new Bundle();
        
        	
        	//STRINGS
        	bundle.putString("bundleNote", gameOverNote);
        	
        	//INT
        	bundle.putInt("playerScore", score);
        	
        	// CorrectAnswer still holds the answer for the question that ended the game.
        	bundle.putInt("correctAns", CorrectAnswer);
        	
        	bundle.putString("lastQuestion", lastQuestion);
        	
        	//CHECK IF WRONG ANSWER OR TIMES UP!!!
        	
        	if(gameOverNote.equals("WRONG ANSWER!!!"))
        	{
        		// Only a wrong answer sends the typed value, which is -1 for an empty entry; a
        		// timeout sends "???".
        		bundle.putString("yourAns", String.valueOf(PlayerAnswer));	
        	}
        	else
        		bundle.putString("yourAns", "???");
        	
        	// qTypetoRev picks which extra review fields are added below, matching the last
        	// question type shown.
        	bundle.putInt("qTypetoRev", qTypetoRev);
        	
        	//CHECKING THE QUESTION TYPE
        	
        	if(qTypetoRev == 1)
        	{
        		bundle.putString("numSeries", rev_numSeries);
        	}
        	else if(qTypetoRev == 2)
        	{
        		bundle.putStringArray("colorWordChoices", colorWordChoices);
        		bundle.putString("colorRevColor", colorRevColor);
        		bundle.putString("colorRevWord", colorRevWord);
        	}
        	else if(qTypetoRev == 3)
        	{
        		bundle.putIntArray("colorBallPath", colorBallDrawPath);
        	}
        	else if(qTypetoRev == 4)
        	{
        		bundle.putString("countRevLet", countRevLet);
        	}
        	else if(qTypetoRev == 5)
        	{
        		bundle.putStringArray("numCellRev", numCellRev);
        	}
        	
        	
        	// Only the fields for the current type are added. The other rev fields may still hold
        	// data from earlier questions, but they are not sent.
        	brainGameOver.putExtras(bundle);
        	
        	//AVOID HISTORY LOAD BACK --> INTENT FLAGS!!!
        	brainGameOver.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	
        	startActivity(brainGameOver);
        	// Finishing after the start removes this screen, so going back from game over does not
        	// return to a finished game.
        	finish();
        }
        
}
