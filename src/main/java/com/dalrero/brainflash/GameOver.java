package com.dalrero.brainflash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Started by com.dalrero.brainflash.GAMEOVER with the extras of MainBrainflash.callGameOver:
 * shows how the round ended, reviews the last question and keeps a new high score.
 */
public class GameOver extends Activity implements View.OnClickListener {

	ImageButton btn_home, btn_playAgain;
	TextView tv_note, tv_playerScore, tv_yourAns, tv_correctAns, tv_lastQuestion;
	LinearLayout layReview;
	
	int playerScore = 0, qTypetoRev = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gameover);
		
		setUpGameOverInterface();
		
		Bundle bundle = getIntent().getExtras();
		playerScore = bundle.getInt("playerScore");
		qTypetoRev = bundle.getInt("qTypetoRev");
		
		tv_note.setText(bundle.getString("bundleNote"));
		tv_playerScore.setText("Score: " + playerScore);
		tv_lastQuestion.setText(bundle.getString("lastQuestion"));
		tv_yourAns.setText("Your answer: " + bundle.getString("yourAns"));
		tv_correctAns.setText("Correct answer: " + bundle.getInt("correctAns"));
		
		reviewQuestion(bundle);
		saveHS(playerScore);
	}
	
	public void setUpGameOverInterface(){
		btn_home = (ImageButton)findViewById(R.id.btn_home);
		btn_home.setOnClickListener(this);
		
		btn_playAgain = (ImageButton)findViewById(R.id.btn_playAgain);
		btn_playAgain.setOnClickListener(this);
		
		tv_note = (TextView)findViewById(R.id.tv_note);
		tv_playerScore = (TextView)findViewById(R.id.tv_playerScore);
		tv_yourAns = (TextView)findViewById(R.id.tv_yourAns);
		tv_correctAns = (TextView)findViewById(R.id.tv_correctAns);
		tv_lastQuestion = (TextView)findViewById(R.id.tv_lastQuestion);
		layReview = (LinearLayout)findViewById(R.id.layReview);
	}
	
	/**
	 * Shows the last question again in the game screen's own layout for its type: 1 series,
	 * 2 colour word, 3 ball paths, 4 letters, 5 number cells.
	 */
	public void reviewQuestion(Bundle bundle){
		if (qTypetoRev == 1){
			getLayoutInflater().inflate(R.layout.numseries, layReview);
			((TextView)findViewById(R.id.tv_numseries)).setText(bundle.getString("numSeries"));
			
		}else if (qTypetoRev == 2){
			getLayoutInflater().inflate(R.layout.colorword, layReview);
			TextView tv_colorword = (TextView)findViewById(R.id.tv_colorword);
			tv_colorword.setText(bundle.getString("colorRevWord"));
			tv_colorword.setTextColor(Color.parseColor(bundle.getString("colorRevColor")));
			
			String[] choices = bundle.getStringArray("colorWordChoices");
			int[] tv_choiceID = {R.id.tv_choice1, R.id.tv_choice2, R.id.tv_choice3, R.id.tv_choice4};
			for (int i = 0; i < tv_choiceID.length; i++){
				((TextView)findViewById(tv_choiceID[i])).setText(choices[i]);
			}
			
		}else if (qTypetoRev == 3){
			getLayoutInflater().inflate(R.layout.colorball, layReview);
			int[] ballPath = bundle.getIntArray("colorBallPath");
			// Ball j sits in row j/5+1 and column j%5+1, as iv11..iv55 in MainBrainflash.
			for (int j = 0; j < ballPath.length; j++){
				int ivID = getResources().getIdentifier("iv" + (j/5+1) + (j%5+1), "id", getPackageName());
				((ImageView)findViewById(ivID)).setImageResource(ballPath[j]);
			}
			
		}else if (qTypetoRev == 4){
			getLayoutInflater().inflate(R.layout.countletters, layReview);
			((TextView)findViewById(R.id.tv_countlet)).setText(bundle.getString("countRevLet"));
			
		}else if (qTypetoRev == 5){
			getLayoutInflater().inflate(R.layout.countnumn, layReview);
			String[] numCell = bundle.getStringArray("numCellRev");
			// Cell h sits in row h/4+1 and column h%4, as tv10..tv43 in MainBrainflash.
			for (int h = 0; h < numCell.length; h++){
				int tvID = getResources().getIdentifier("tv" + (h/4+1) + (h%4), "id", getPackageName());
				((TextView)findViewById(tvID)).setText(numCell[h]);
			}
		}
	}
	
	//keep the score as the high score when none is stored or when it beats the stored one
	public void saveHS(int score){
		HSDatabase saveHS = new HSDatabase(this);
		saveHS.openWrite();
		
		if (!saveHS.checkData() || score > Integer.parseInt(saveHS.getData())){
			saveHS.saveData(score);
		}
		
		saveHS.close();
	}

	public void onClick(View btn) {
		if (btn.getId() == R.id.btn_home){
			
			Intent brainflashMENU = new Intent("com.dalrero.brainflash.MENU");
			brainflashMENU.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(brainflashMENU);
			finish();
			
		}else if (btn.getId() == R.id.btn_playAgain){
			
			Intent brainflashGAME = new Intent("com.dalrero.brainflash.MAINBRAINFLASH");
			brainflashGAME.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(brainflashGAME);
			finish();
			
		}
	}
	
}
