/*
 * Tests the home screen's timed background sounds, which the shadow SoundPool records, and the
 * change of a menu button's colour on focus. Sounds are polled in real time because they arrive
 * off the main thread, and the colour is read from a bitmap the button is drawn into.
 */
package com.torrevio.mobile.realmath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	private static boolean backgroundSoundPlayed(ShadowSoundPool sounds) {
		return sounds.wasResourcePlayed(R.raw.home_background_1) || sounds.wasResourcePlayed(R.raw.home_background_2)
				|| sounds.wasResourcePlayed(R.raw.home_background_3);
	}

	/** The first background sound comes 2 to 5 s after the home screen shows, on the timer's thread. */
	private static boolean backgroundSoundWithin(int millis, ShadowSoundPool sounds) throws InterruptedException {
		// Polls every 100 ms, up to millis / 100 times, and stops early once a sound is heard;
		// 8000 gives at most 80 polls.
		for (int i = 0; i < millis / 100 && !backgroundSoundPlayed(sounds); i++) {
			Thread.sleep(100);
		}
		// Checked once more so that a sound arriving during the last sleep still counts.
		return backgroundSoundPlayed(sounds);
	}

	@Test
	public void backgroundSoundsWhileShown() throws Exception {
		final ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
				Screens.launchIntent()).setup();
		assertTrue(backgroundSoundWithin(8000, Screens.sounds()));
		home.pause().stop();
	}

	@Test
	public void noBackgroundSoundsOnceHidden() throws Exception {
		Robolectric.buildActivity(HomeActivity.class, Screens.launchIntent()).setup().pause().stop();
		// 5500 ms outlasts the latest first sound at 5 s, so silence shows that hiding the screen
		// ended the sounds.
		assertFalse(backgroundSoundWithin(5500, Screens.sounds()));
	}

	/** Home hides while the timer thread is in run(): the chain ends without an uncaught exception. */
	@Test
	public void hiddenWhileASoundPlays() {
		final ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
				Screens.launchIntent()).setup();
		final BackgroundSoundTask task = ReflectionHelpers.getField(home.get(), "backgroundSound");
		home.pause();
		// Run by hand on the test thread after pause, the task must still play a sound without
		// throwing.
		task.run();
		assertTrue(backgroundSoundPlayed(Screens.sounds()));
	}

	private static int cornerColour(View view) {
		final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// Pixel (2, 2) lies near the corner, away from the label; a view with zero width or height
		// would make createBitmap throw.
		return bitmap.getPixel(2, 2);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void focusRunsTheButtonTransition() throws Exception {
		final HomeActivity home = Screens.start(Screens.launchIntent());
		final View button = home.findViewById(R.id.counting);
		final int plain = cornerColour(button);
		assertEquals(home.getColor(R.color.home_button), plain);

		assertTrue(button.requestFocusFromTouch());
		// Draws once after the focus change and ignores the result, then idles 1000 ms before
		// reading the colour.
		cornerColour(button);
		Screens.idle(1000);
		assertEquals(home.getColor(R.color.home_button_focused), cornerColour(button));

		home.findViewById(R.id.arithmetic).requestFocusFromTouch();
		cornerColour(button);
		Screens.idle(1000);
		assertEquals(plain, cornerColour(button));
	}
}
