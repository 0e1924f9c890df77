package com.torrevio.mobile.realmath;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.SoundPool;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Test helper: follows intents to the screens the manifest declares for them, as the system does.
 */
final class Screens {
	private Screens() {
	}

	static Intent launchIntent() {
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
	}

	/**
	 * Starts the screen that the manifest resolves the intent to.
	 */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
		// With no flags, this gives null when no manifest entry matches the intent. The assert
		// then fails with a readable message instead of a NullPointerException.
		final ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		assertNotNull("no screen for " + intent, info);
		// The cast to T is not checked here. If the resolved screen does not match the caller's
		// type, the caller gets a ClassCastException.
		final Class<T> screen = (Class<T>) Class.forName(info.activityInfo.name);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Starts the screen of the intent that the activity started last.
	 */
	static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
		// getNextStartedActivity takes the intent off the shadow's queue. A second call gives the
		// next intent, or null.
		final Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from, intent);
		return start(intent);
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * The sounds that the app's sound manager played.
	 */
	static ShadowSoundPool sounds() {
		// This reads the private field "soundPool" by reflection. Renaming that field breaks this
		// only when the test runs.
		return shadowOf((SoundPool) ReflectionHelpers.getField(
				((RealMath) RuntimeEnvironment.getApplication()).getSoundManager(), "soundPool"));
	}
}
