/*
 * Checks the manifest and menu wiring as a launcher sees them: the launch intent and the MENU
 * action both reach MainMenu, play reaches the game screen and collection reaches the brain
 * collection.
 */
package com.dalrero.brainflash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void launcherShowsMenuThatLeadsToGameAndCollection() {
		Context app = RuntimeEnvironment.getApplication();
		PackageManager pm = app.getPackageManager();
		Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainMenu.class.getName(), launch.getComponent().getClassName());
		assertEquals(MainMenu.class.getName(),
				pm.resolveActivity(new Intent("com.dalrero.brainflash.MENU"), 0).activityInfo.name);

		MainMenu menu = Robolectric.buildActivity(MainMenu.class, launch).setup().get();
		menu.btn_play.performClick();
		Intent play = shadowOf(menu).getNextStartedActivity();
		// The play intent names only an action, so it is resolved through the manifest; the
		// collection intent names its class, so its component is read directly.
		assertEquals(MainBrainflash.class.getName(), pm.resolveActivity(play, 0).activityInfo.name);
		menu.btn_collection.performClick();
		assertEquals(BrainCollection.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
