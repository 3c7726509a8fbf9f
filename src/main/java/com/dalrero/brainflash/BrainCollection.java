/*
 * Shows the player's stored high score and a gallery of ten brain images, drawing only the ones
 * that score has unlocked. onCreate binds the views first. getHS then reads the score, and
 * judgeBrainImage sets collectNum and the large brain image. Only after that does
 * changeBrainImgCollect draw page index_image, because it compares the page against collectNum.
 * Next and Prev step through pages, Home and Play Now open other screens by action string, and a
 * banner ad lives in the ads_layout container until onDestroy.
 */
package com.dalrero.brainflash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BrainCollection extends Activity implements View.OnClickListener {

	ImageButton btn_home, btn_playNow, btn_next, btn_prev;
	ImageView brainCollection, brainImageHS;
	TextView tvHS, lbl_brainCollection;
	
	//for banner ads
	private AdView adView;
	LinearLayout layout_ad;
	
	/**
	 * Resource IDs and names of the ten gallery images, filled in setUpBrainCollectionInterface;
	 * index i holds brain_imglevel(i+1).
	 */
	int[] imgV_drawableID = new int[10];
	String[] img_name = new String[10];
	/**
	 * collectNum counts unlocked images and stays 0 until a stored score is judged; index_image is
	 * the page shown, kept within 0–9 by the button enabling in changeBrainImgCollect.
	 */
	int numHS = 0, collectNum = 0, index_image = 0;
	
	//this is for testing ads on certain Device
	String myDeviceHashID = "YOUR_TEST_DEVICE_HASH_ID";
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.braincollection);
        
        setUpBrainCollectionInterface();
        
        //obtain high score and transfer into Brain Collection Image
        numHS = getHS();
        tvHS.setText("" + numHS);
        // Runs after getHS so collectNum is already set; page 0 starts with Prev disabled.
        changeBrainImgCollect(index_image);
        
        bannerAds();
	}
	
	public void setUpBrainCollectionInterface(){
		
		//set up and get ID for buttons background called by setOnClickListener
		btn_home = (ImageButton)findViewById(R.id.btn_home);
		btn_home.setOnClickListener(this);
		
		btn_playNow = (ImageButton)findViewById(R.id.btn_playNow);
		btn_playNow.setOnClickListener(this);
		
		btn_next = (ImageButton)findViewById(R.id.btn_next);
		btn_next.setOnClickListener(this);
		
		btn_prev = (ImageButton)findViewById(R.id.btn_prev);	
		btn_prev.setOnClickListener(this);
		
		//get ID for different images
		brainImageHS = (ImageView)findViewById(R.id.img_brain);
		tvHS = (TextView)findViewById(R.id.tv_hs);
		lbl_brainCollection = (TextView)findViewById(R.id.lbl_brainCollection);
		brainCollection = (ImageView)findViewById(R.id.img_brainCollect);
		
		//retrieve image from drawable directories
		for (int i = 0; i < img_name.length; i++){
			img_name[i] = "brain_imglevel" + (i+1);
			// getIdentifier looks the name up at run time and returns 0 if no drawable has that
			// name.
			imgV_drawableID[i] = getResources().getIdentifier(img_name[i], "drawable", "com.dalrero.brainflash");
		}
	
	}

	public void onClick(View btn) {
		if (btn.getId() == R.id.btn_home){
			
			Intent brainflashMENU = new Intent("com.dalrero.brainflash.MENU");
			brainflashMENU.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(brainflashMENU);
			// Finishing here takes this screen off the back stack, so Back from the opened screen
			// does not return to it.
			finish();
			
		}else if (btn.getId() == R.id.btn_playNow){
			
			Intent brainflashGAME = new Intent("com.dalrero.brainflash.MAINBRAINFLASH");
			brainflashGAME.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(brainflashGAME);
	        finish();	
			
		}else if (btn.getId () == R.id.btn_next){
			// There is no bound check here: changeBrainImgCollect disables Next on page 9 and Prev
			// on page 0, so these buttons cannot push the index out of 0–9.
			index_image++;
			changeBrainImgCollect(index_image);
			
		}else if (btn.getId() == R.id.btn_prev){
			index_image--;
			changeBrainImgCollect(index_image);
			
		}
	}
	
	//change image of brain into collections of 10 different images by one click one image
	public void changeBrainImgCollect(int img_index){
		if (img_index == 0){
			btn_prev.setEnabled(false);
			btn_next.setEnabled(true);
		}else if(img_index == 9){
			btn_next.setEnabled(false);
			btn_prev.setEnabled(true);
		}else{
			btn_next.setEnabled(true);
			btn_prev.setEnabled(true);
		}
		
		// Pages below collectNum are unlocked. For example, a high score of 25 gives collectNum 4,
		// so pages 0–3 show brain_imglevel1–4, while page 4, labelled "Brain Collection: 5", shows
		// brain_blank.
		if (img_index < collectNum){
			brainCollection.setImageResource(imgV_drawableID[img_index]);
			lbl_brainCollection.setText("Brain Collection: " + (img_index+1));
		}else{
			brainCollection.setImageResource(R.drawable.brain_blank);
			lbl_brainCollection.setText("Brain Collection: " + (img_index+1));
		}
	}
	
	//for back button function
	public void onBackPressed() {
		// Asks before leaving. Yes finishes this activity and ends the whole process through
		// System.exit(0); No has a null listener, so the dialog just closes.
		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Brain Flash")
				.setMessage("Are you sure you want to exit Brain Flash?")
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								
								//Terminate this activity
								finish();
								System.gc();
								//End App
								System.exit(0);
							}
						}).setNegativeButton("No", null).show();
	}
	
	protected void onPause() {
		super.onPause();
	}
	
	public int getHS(){
		int currentHS = 0;
		
		HSDatabase displayHS = new HSDatabase(this);
		displayHS.openWrite();
		// When checkData returns false, nothing is parsed: the big image is blank, collectNum
		// stays 0 and 0 is returned, so every gallery page shows brain_blank.
		if (displayHS.checkData()) {
			String data = displayHS.getData();
			// Integer.parseInt throws NumberFormatException if the stored string is not a whole
			// number.
			currentHS = Integer.parseInt(data);
		    judgeBrainImage(currentHS);
		}else{
			brainImageHS.setImageResource(R.drawable.brain_blank);
		}
		
		displayHS.close();
		return currentHS;
	}
	
	/**
	 * Maps a score to one of ten levels and sets collectNum to that level. The bands are up to 5,
	 * then 6–9, then steps of ten up to 59, steps of twenty up to 99, and finally 100 or more. For
	 * example, 45 falls in 40–49, giving brain_imglevel6 and collectNum 6, and any score up to 5,
	 * even 0, gives level 1.
	 */
	public void judgeBrainImage(int scoreHS){
		if (scoreHS <= 5){
			brainImageHS.setImageResource(R.drawable.brain_imglevel1);
			collectNum = 1;
		}else if (scoreHS >= 6 && scoreHS <= 9){
			brainImageHS.setImageResource(R.drawable.brain_imglevel2);
			collectNum = 2;
		}else if (scoreHS >= 10 && scoreHS <= 19){
			brainImageHS.setImageResource(R.drawable.brain_imglevel3);
			collectNum = 3;
		}else if (scoreHS >= 20 && scoreHS <= 29){
			brainImageHS.setImageResource(R.drawable.brain_imglevel4);
			collectNum = 4;
		}else if (scoreHS >= 30 && scoreHS <= 39){
			brainImageHS.setImageResource(R.drawable.brain_imglevel5);
			collectNum = 5;
		}else if (scoreHS >= 40 && scoreHS <= 49){
			brainImageHS.setImageResource(R.drawable.brain_imglevel6);
			collectNum = 6;
		}else if (scoreHS >= 50 && scoreHS <= 59){
			brainImageHS.setImageResource(R.drawable.brain_imglevel7);
			collectNum = 7;
		}else if (scoreHS >= 60 && scoreHS <= 79){
			brainImageHS.setImageResource(R.drawable.brain_imglevel8);
			collectNum = 8;
		}else if (scoreHS >= 80 && scoreHS <= 99){
			brainImageHS.setImageResource(R.drawable.brain_imglevel9);
			collectNum = 9;
		}else if (scoreHS >= 100){
			brainImageHS.setImageResource(R.drawable.brain_imglevel10);
			collectNum = 10;
		}else
		{
			brainImageHS.setImageResource(R.drawable.brain_blank);
			collectNum = 0;
		}
	}
	
    /**
     * Creates a banner AdView in code, adds it to the ads_layout container and loads a request
     * that registers the emulator and myDeviceHashID as test devices. It must run in onCreate,
     * since onDestroy calls adView.destroy() without a check.
     */
    public void bannerAds(){
		
		//create AdView
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");
		
		//configuration of a container into LinearLayout
		layout_ad = (LinearLayout)findViewById(R.id.ads_layout);
		//add AdView into LinearLayout
		layout_ad.addView(adView);
		
		//Initiate Ad request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice(myDeviceHashID).build();
		
		//start loading ads into AdView
		adView.loadAd(adRequest);

	}
    
    @Override
    protected void onDestroy() {
		// Releases the banner with the screen once Home or Play finishes it.
		adView.destroy();
		super.onDestroy();
	}
   
}
