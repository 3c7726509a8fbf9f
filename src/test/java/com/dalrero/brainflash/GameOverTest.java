/*
 * Drives real rounds into the game-over screen and checks what it shows and keeps. One test loses
 * a round on each of the five question types and compares the review with the game screen; the
 * other sends bare scores to check the high-score rule and the home button.
 */
package com.dalrero.brainflash;

import static com.dalrero.brainflash.Rounds.enter;
import static com.dalrero.brainflash.Rounds.skipTo;
import static com.dalrero.brainflash.Rounds.solve;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	private static String text(GameOver over, int id) {
		return ((TextView) over.findViewById(id)).getText().toString();
	}

	/** What a question layout shows: each text with its ink, each image's resource. */
	private static String shown(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "/" + ((TextView) view).getCurrentTextColor() + " ";
		}
		if (view instanceof ImageView) {
			return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() + " ";
		}
		// Any other view is taken as a ViewGroup and read in child order, so two layouts compare
		// equal only when their texts, colours and images match in the same order.
		String all = "";
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			all += shown(((ViewGroup) view).getChildAt(i));
		}
		return all;
	}

	@Test
	public void roundLostOnEachQuestionTypeIsReviewed() {
		int best = 0;
		for (int type = 1; type <= 5; type++) {
			MainBrainflash game = Rounds.started();
			skipTo(game, type);
			String question = Rounds.text(game, R.id.tv_questions);
			int right = solve(game);
			// The question layout is read before answering, because the wrong answer ends the
			// round and starts game over.
			String onScreen = shown(game.InflateLayView[type]);
			// right + 1 never equals the right answer, so this always ends the round as a wrong
			// answer.
			enter(game, String.valueOf(right + 1));

			Intent gameOver = shadowOf(game).getNextStartedActivity();
			GameOver over = Robolectric.buildActivity(GameOver.class, gameOver).setup().get();
			assertEquals("WRONG ANSWER!!!", text(over, R.id.tv_note));
			assertEquals("Score: " + game.score, text(over, R.id.tv_playerScore));
			assertEquals("Your answer: " + (right + 1), text(over, R.id.tv_yourAns));
			assertEquals("Correct answer: " + right, text(over, R.id.tv_correctAns));
			assertEquals(question, text(over, R.id.tv_lastQuestion));
			assertEquals(onScreen, shown(over.findViewById(R.id.layReview)));
			// A wrong answer adds nothing, so game.score is the score sent to game over, and each
			// game over saved it if it was the highest.
			best = Math.max(best, game.score);

			over.findViewById(R.id.btn_playAgain).performClick();
			assertEquals("com.dalrero.brainflash.MAINBRAINFLASH", shadowOf(over).getNextStartedActivity().getAction());
		}
		// After five rounds the store must hold the best of the five scores.
		BrainCollection collection = Robolectric.buildActivity(BrainCollection.class).setup().get();
		assertEquals(String.valueOf(best), collection.tvHS.getText().toString());
	}

	private static String keptAfter(int score) {
		// Only playerScore is sent, so qTypetoRev reads 0 and no review layout is inflated.
		Intent gameOver = new Intent("com.dalrero.brainflash.GAMEOVER").putExtra("playerScore", score);
		GameOver over = Robolectric.buildActivity(GameOver.class, gameOver).setup().get();
		over.findViewById(R.id.btn_home).performClick();
		assertEquals("com.dalrero.brainflash.MENU", shadowOf(over).getNextStartedActivity().getAction());
		HSDatabase hs = new HSDatabase(RuntimeEnvironment.getApplication()).openWrite();
		String kept = hs.getData();
		hs.close();
		return kept;
	}

	@Test
	public void highScoreIsKeptWhenNoneIsStoredOrItIsBeaten() {
		// The order matters because the store keeps its row across the three calls in this test: 7
		// goes in with none stored, 5 does not beat 7, and 9 does.
		assertEquals("7", keptAfter(7));
		assertEquals("7", keptAfter(5));
		assertEquals("9", keptAfter(9));
	}
}
