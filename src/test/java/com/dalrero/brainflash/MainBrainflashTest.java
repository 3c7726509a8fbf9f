/*
 * Plays the game screen through Robolectric's main looper, moving time with idle, to check the
 * countdown, the five-second answer timer, scoring, the keypad, game over, the brain level from
 * the stored high score, the back button and leaving mid-round. Rounds supplies the player's
 * steps, and solve works each answer out from the screen alone, so a pass means the shown question
 * and the checked answer agree.
 */
package com.dalrero.brainflash;

import static com.dalrero.brainflash.Rounds.enter;
import static com.dalrero.brainflash.Rounds.idle;
import static com.dalrero.brainflash.Rounds.skipTo;
import static com.dalrero.brainflash.Rounds.solve;
import static com.dalrero.brainflash.Rounds.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainBrainflashTest {

	private static final String GAMEOVER = "com.dalrero.brainflash.GAMEOVER";

	@Test
	public void readyCountdownEndsInGoAndAQuestion() {
		// Registered before setup, as Rounds.started does, so the sounds the screen starts have
		// media info.
		Rounds.hostSounds();
		MainBrainflash game = Robolectric.buildActivity(MainBrainflash.class).setup().get();
		assertEquals("Ready", text(game, R.id.tv_ready));
		assertFalse(game.btnNum[5].isEnabled());
		assertTrue(game.countSound.isPlaying());
		// The times add up from setup: Ready at 0 ms, 4 at 1000, 1 at 4000, GO! at 5000, and the
		// question is up by 6100.
		idle(1000);
		assertEquals("4", text(game, R.id.tv_ready));
		idle(3000);
		assertEquals("1", text(game, R.id.tv_ready));
		idle(1000);
		assertEquals("GO!", text(game, R.id.tv_ready));
		assertTrue(game.gameSound.isPlaying());
		// At GO! the game sound plays and ENTER is still off; the question and keypad come 1.1 s
		// later.
		assertFalse(game.btn_enter.isEnabled());
		idle(1100);
		assertEquals(View.GONE, game.findViewById(R.id.tv_ready).getVisibility());
		assertEquals(1, ((LinearLayout) game.findViewById(R.id.myLayoutContainer)).getChildCount());
		assertTrue(game.btnNum[5].isEnabled());
		assertEquals("5", text(game, R.id.tv_timer));
	}

	@Test
	public void rightAnswerScoresAndGivesAFreshFiveSeconds() {
		MainBrainflash game = Rounds.started();
		// After 3 s the timer shows 2; a right answer must reset it to 5, and 4 s more stays under
		// 5 s, so no game over may start.
		idle(3000);
		assertEquals("2", text(game, R.id.tv_timer));
		enter(game, String.valueOf(solve(game)));
		idle(0);
		assertEquals("1", text(game, R.id.tv_score));
		assertEquals("5", text(game, R.id.tv_timer));
		// One child means the answered question's layout was replaced, not stacked.
		assertEquals(1, ((LinearLayout) game.findViewById(R.id.myLayoutContainer)).getChildCount());
		idle(4000);
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void wrongOrEmptyAnswerEndsTheRound() {
		MainBrainflash game = Rounds.started();
		String wrong = String.valueOf(solve(game) + 1);
		enter(game, wrong);
		assertEquals("WRONG ANSWER!!!", text(game, R.id.tv_questions));
		Intent over = shadowOf(game).getNextStartedActivity();
		assertEquals(GAMEOVER, over.getAction());
		assertEquals(wrong, over.getStringExtra("yourAns"));
		assertTrue(game.isFinishing());

		MainBrainflash empty = Rounds.started();
		// An empty entry counts as a wrong answer, not as no answer.
		enter(empty, "");
		assertEquals("WRONG ANSWER!!!", shadowOf(empty).getNextStartedActivity().getStringExtra("bundleNote"));
	}

	@Test
	public void noAnswerInFiveSecondsIsTimesUp() {
		MainBrainflash game = Rounds.started();
		// 5200 ms passes the five-second timer with some margin, and the answer is sent as ???.
		idle(5200);
		assertEquals("TIMES UP!!!", text(game, R.id.tv_questions));
		Intent over = shadowOf(game).getNextStartedActivity();
		assertEquals(GAMEOVER, over.getAction());
		assertEquals("TIMES UP!!!", over.getStringExtra("bundleNote"));
		assertEquals("???", over.getStringExtra("yourAns"));
	}

	@Test
	public void keypadTakesThreeDigitsAndClears() {
		MainBrainflash game = Rounds.started();
		// The fourth digit is dropped, so an answer holds at most three digits.
		for (int d : new int[] {1, 2, 3, 4}) {
			game.btnNum[d].performClick();
		}
		assertEquals("123", text(game, R.id.tv_answer));
		game.findViewById(R.id.btn_clr).performClick();
		assertEquals("", text(game, R.id.tv_answer));
		game.btnNum[7].performClick();
		assertEquals("7", text(game, R.id.tv_answer));
	}

	private static void answersRight(int type) {
		MainBrainflash game = Rounds.started();
		skipTo(game, type);
		int score = game.score;
		int answer = solve(game);
		// Every right answer must fit the three-digit keypad, or the player could never enter it.
		assertTrue(answer >= 0 && answer <= 999);
		enter(game, String.valueOf(answer));
		assertEquals(String.valueOf(score + 1), text(game, R.id.tv_score));
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void numberSeriesMissingNumberIsRight() {
		answersRight(1);
	}

	@Test
	public void colorWordInkIsRight() {
		answersRight(2);
	}

	@Test
	public void colorBallCountIsRight() {
		answersRight(3);
	}

	@Test
	public void countLettersCountIsRight() {
		answersRight(4);
	}

	@Test
	public void countCellsCountIsRight() {
		answersRight(5);
	}

	@Test
	public void brainLevelShowsStoredHighScore() {
		// With no stored score the level image is blank; with 45 stored it is level 6.
		MainBrainflash none = Rounds.started();
		ImageView level = (ImageView) none.findViewById(R.id.img_brainLevel);
		assertEquals(R.drawable.brain_blank, shadowOf(level.getDrawable()).getCreatedFromResId());

		HSDatabase hs = new HSDatabase(RuntimeEnvironment.getApplication()).openWrite();
		hs.saveData(45);
		hs.close();
		MainBrainflash stored = Rounds.started();
		level = (ImageView) stored.findViewById(R.id.img_brainLevel);
		assertEquals(R.drawable.brain_imglevel6, shadowOf(level.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void backOnceAsksToPressAgainForTwoSeconds() {
		MainBrainflash game = Rounds.started();
		game.onBackPressed();
		assertEquals("Press again to quit", ShadowToast.getTextOfLatestToast());
		assertTrue(game.doubleBackToExitPressedOnce);
		assertFalse(game.isFinishing());
		// The press-again window lasts 2 s, after which the flag resets and a single back press
		// only warns again.
		idle(2000);
		assertFalse(game.doubleBackToExitPressedOnce);
	}

	@Test
	public void leavingARoundEndsItWithoutGameOver() {
		Rounds.hostSounds();
		// Destroyed mid-countdown, the screen must start no game over during 20 s of later time.
		MainBrainflash gone = Robolectric.buildActivity(MainBrainflash.class).setup().pause().stop().destroy().get();
		idle(20000);
		assertNull(shadowOf(gone).getNextStartedActivity());

		// Pausing alone finishes the screen, and still no game over follows.
		MainBrainflash game = Robolectric.buildActivity(MainBrainflash.class).setup().pause().get();
		assertTrue(game.isFinishing());
		idle(20000);
		assertNull(shadowOf(game).getNextStartedActivity());
	}
}
