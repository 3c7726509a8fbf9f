/*
 * Shows the launcher menu and starts a screen for each of its two buttons: play by the game's
 * action string, which the manifest resolves, and collection by the BrainCollection class. The
 * menu never calls finish, so it stays under the screen it opens.
 */
package com.dalrero.brainflash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The launcher screen, started by com.dalrero.brainflash.MENU: play a round or see the brain
 * collection.
 */
public class MainMenu extends Activity implements View.OnClickListener {

	Button btn_play, btn_collection;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);
		
		btn_play = (Button)findViewById(R.id.btn_play);
		btn_play.setOnClickListener(this);
		
		btn_collection = (Button)findViewById(R.id.btn_collection);
		btn_collection.setOnClickListener(this);
	}

	/**
	 * Both buttons share this listener and are told apart by view id.
	 */
	public void onClick(View btn) {
		if (btn.getId() == R.id.btn_play){
			
			Intent brainflashGAME = new Intent("com.dalrero.brainflash.MAINBRAINFLASH");
			startActivity(brainflashGAME);
			
		}else if (btn.getId() == R.id.btn_collection){
			
			Intent brainflashCOLLECTION = new Intent(this, BrainCollection.class);
			startActivity(brainflashCOLLECTION);
			
		}
	}
	
}
