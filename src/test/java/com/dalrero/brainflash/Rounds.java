package com.dalrero.brainflash;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Plays MainBrainflash as a player does: start it, wait for GO, read a question, key an answer. */
final class Rounds {

	private Rounds() {
	}

	/** Registers the sounds' media info, as a device would read it; Robolectric clears it per test. */
	static void hostSounds() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A game screen after the 6.1 s ready countdown, with its first question shown. */
	static MainBrainflash started() {
		hostSounds();
		MainBrainflash game = Robolectric.buildActivity(MainBrainflash.class).setup().get();
		idle(6100);
		return game;
	}

	static String text(MainBrainflash game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	/** Keys the digits on the keypad, then ENTER. */
	static void enter(MainBrainflash game, String digits) {
		for (char d : digits.toCharArray()) {
			game.btnNum[d - '0'].performClick();
		}
		game.findViewById(R.id.btn_ENTER).performClick();
	}

	/** Answers right until a question of the given type (1..5) is on the screen. */
	static void skipTo(MainBrainflash game, int type) {
		while (game.lastView != type) {
			enter(game, String.valueOf(game.CorrectAnswer));
		}
	}

	/** The right answer, worked out from what the screen shows alone. */
	static int solve(MainBrainflash game) {
		String question = text(game, R.id.tv_questions);
		switch (game.lastView) {
		case 1: {
			String[] parts = text(game, R.id.tv_numseries).split(", ");
			int missing = java.util.Arrays.asList(parts).indexOf("?");
			int a = missing < 2 ? 3 : 0, b = missing < 2 ? 4 : 1;
			int step = Integer.parseInt(parts[b]) - Integer.parseInt(parts[a]);
			return Integer.parseInt(parts[a]) + (missing - a) * step;
		}
		case 2: {
			int ink = ((TextView) game.findViewById(R.id.tv_colorword)).getCurrentTextColor();
			String inkName = null;
			for (int k = 0; k < 11; k++) {
				if (Color.parseColor(new ColorWord(k).GenColor()) == ink) {
					inkName = game.colorName[k];
				}
			}
			int[] choices = {R.id.tv_choice1, R.id.tv_choice2, R.id.tv_choice3, R.id.tv_choice4};
			for (int i = 0; i < 4; i++) {
				if (text(game, choices[i]).endsWith(". " + inkName)) {
					return i + 1;
				}
			}
			throw new AssertionError("no choice names the ink " + inkName);
		}
		case 3: {
			String asked = question.replace("How many ", "").replace(" color ball?", "").toLowerCase();
			int ball = game.getResources().getIdentifier(asked + "ball", "drawable", game.getPackageName());
			int count = 0;
			for (int r = 1; r <= 5; r++) {
				for (int c = 1; c <= 5; c++) {
					int id = game.getResources().getIdentifier("iv" + r + c, "id", game.getPackageName());
					ImageView iv = (ImageView) game.findViewById(id);
					if (shadowOf(iv.getDrawable()).getCreatedFromResId() == ball) {
						count++;
					}
				}
			}
			return count;
		}
		case 4: {
			char letter = question.charAt(question.length() - 1);
			return (int) text(game, R.id.tv_countlet).chars().filter(ch -> ch == letter).count();
		}
		default: {
			String digit = question.substring(question.length() - 1);
			int count = 0;
			for (int r = 1; r <= 4; r++) {
				for (int c = 0; c <= 3; c++) {
					int id = game.getResources().getIdentifier("tv" + r + c, "id", game.getPackageName());
					if (text(game, id).contains(digit)) {
						count++;
					}
				}
			}
			return count;
		}
		}
	}
}
