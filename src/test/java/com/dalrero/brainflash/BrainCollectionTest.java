/*
 * Checks the brain collection screen under Robolectric: the high score it shows, how scores map to
 * brain levels, paging through its ten slots, the home and play buttons, the exit prompt on back
 * and the banner. A score is seeded, if at all, before the screen is built, because the screen
 * reads the store while it is created.
 */
package com.dalrero.brainflash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BrainCollectionTest {

	/**
	 * Null stores nothing, so the screen finds an empty table; otherwise the score goes into the
	 * one-row store before setup runs onCreate.
	 */
	private static BrainCollection open(Integer highScore) {
		if (highScore != null) {
			HSDatabase hs = new HSDatabase(RuntimeEnvironment.getApplication()).openWrite();
			hs.saveData(highScore);
			hs.close();
		}
		return Robolectric.buildActivity(BrainCollection.class).setup().get();
	}

	/**
	 * Reads the drawable resource an ImageView was last given, from Robolectric's record of where
	 * the drawable came from.
	 */
	private static int image(BrainCollection screen, int id) {
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsHighScoreAndBrowsesTenSlots() {
		// Score 25 gives brain level 4, so slots 1 to 4 show levels 1 to 4 and slot 5 onward is
		// blank; paging stops at slot 10 with next disabled, and previous is disabled at slot 1.
		BrainCollection screen = open(25);
		assertEquals("25", screen.tvHS.getText().toString());
		assertEquals(R.drawable.brain_imglevel4, image(screen, R.id.img_brain));
		assertEquals(R.drawable.brain_imglevel1, image(screen, R.id.img_brainCollect));
		assertFalse(screen.btn_prev.isEnabled());
		for (int i = 0; i < 3; i++) {
			screen.btn_next.performClick();
		}
		assertEquals(R.drawable.brain_imglevel4, image(screen, R.id.img_brainCollect));
		screen.btn_next.performClick();
		assertEquals(R.drawable.brain_blank, image(screen, R.id.img_brainCollect));
		assertEquals("Brain Collection: 5", screen.lbl_brainCollection.getText().toString());
		for (int i = 0; i < 5; i++) {
			screen.btn_next.performClick();
		}
		assertEquals("Brain Collection: 10", screen.lbl_brainCollection.getText().toString());
		assertFalse(screen.btn_next.isEnabled());
		assertTrue(screen.btn_prev.isEnabled());
	}

	@Test
	public void noStoredScoreLeavesEverySlotBlank() {
		BrainCollection screen = open(null);
		assertEquals("0", screen.tvHS.getText().toString());
		assertEquals(R.drawable.brain_blank, image(screen, R.id.img_brain));
		assertEquals(R.drawable.brain_blank, image(screen, R.id.img_brainCollect));
	}

	@Test
	public void levelBandsUnlockSlots() {
		BrainCollection screen = open(null);
		// Each pair is a score and the level it must give, set at band edges: 5 and 6 split levels
		// 1 and 2, 59 and 60 split 7 and 8, and a negative score still gives level 1.
		int[][] scoreToLevel = {{-3, 1}, {5, 1}, {6, 2}, {59, 7}, {60, 8}, {99, 9}, {100, 10}};
		for (int[] band : scoreToLevel) {
			screen.judgeBrainImage(band[0]);
			assertEquals("score " + band[0], band[1], screen.collectNum);
		}
	}

	@Test
	public void homeAndPlayNowOpenTheirScreens() {
		BrainCollection screen = open(null);
		screen.btn_home.performClick();
		Intent home = shadowOf(screen).getNextStartedActivity();
		// Resolving through the package manager checks that the started intent reaches MainMenu as
		// the manifest declares, whatever form the intent takes.
		assertEquals(MainMenu.class.getName(), screen.getPackageManager().resolveActivity(home, 0).activityInfo.name);
		assertTrue(screen.isFinishing());

		screen = open(null);
		screen.btn_playNow.performClick();
		Intent play = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainBrainflash.class.getName(), screen.getPackageManager().resolveActivity(play, 0).activityInfo.name);
	}

	@Test
	public void backAsksBeforeExit() {
		BrainCollection screen = open(null);
		screen.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		assertEquals("Are you sure you want to exit Brain Flash?", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the queued main-looper work so that the dismissal started by the negative button
		// has taken effect.
		Rounds.idle(0);
		assertFalse(ask.isShowing());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void bannerAdStandInIsPlacedAndLoaded() {
		BrainCollection screen = open(null);
		LinearLayout ads = (LinearLayout) screen.findViewById(R.id.ads_layout);
		// The banner is the first child of ads_layout, and its text shows that loadAd ran.
		assertTrue(ads.getChildAt(0) instanceof AdView);
		assertEquals("Ad YOUR_AD_UNIT_ID", ((TextView) ads.getChildAt(0)).getText().toString());
	}
}
