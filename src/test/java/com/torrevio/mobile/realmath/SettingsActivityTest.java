/*
 * Robolectric tests of the settings screen, reached through Screens.start so that the manifest
 * picks the activity for a SETUP intent naming ARITHMETIC. One test changes the count, difficulty
 * and sound, then opens a second settings screen to check that the choices come back, and starts a
 * quiz from it. The other test uses the sound pool's shadow to check which sounds play with sound
 * on and with sound off. Because choices stored by one screen show up in the next, the order of
 * steps within each test matters.
 */
package com.torrevio.mobile.realmath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torrevio.mobile.strict.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	/**
	 * Each call builds a new activity, and what it shows depends on choices stored by earlier
	 * screens.
	 */
	private static SettingsActivity settings() throws Exception {
		return Screens.start(Utils.createIntent(RuntimeEnvironment.getApplication(), RealMathAction.SETUP,
				HomeActivity.ACTION, RealMathAction.ARITHMETIC.name()));
	}

	@Test
	public void storedAndShownAgain() throws Exception {
		final SettingsActivity first = settings();
		final SeekBar seekBar = first.findViewById(R.id.count_seekbar);
		seekBar.setProgress(4);
		// setProgress from code involves no touch, so the stop-tracking callback, where the count
		// is expected to be stored, is called directly.
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		first.findViewById(R.id.hard).performClick();
		first.findViewById(R.id.sound_off).performClick();

		final SettingsActivity again = settings();
		assertEquals(4, ((SeekBar) again.findViewById(R.id.count_seekbar)).getProgress());
		// A progress of 4 is shown as "5", and the quiz below must have 5 questions, so the count
		// is the progress plus one.
		assertEquals("5", ((TextView) again.findViewById(R.id.count_display)).getText().toString());
		assertEquals(R.id.hard, ((RadioGroup) again.findViewById(R.id.difficulty_panel)).getCheckedRadioButtonId());
		assertEquals(R.id.sound_off, ((RadioGroup) again.findViewById(R.id.sound_panel)).getCheckedRadioButtonId());

		again.findViewById(R.id.start).performClick();
		final Activity quiz = Screens.next(again);
		assertEquals("#1", ((TextView) quiz.findViewById(R.id.number)).getText().toString());
		// sessionData is not public, so ReflectionHelpers reads the field directly.
		assertEquals(5, ((RealMathSessionData) ReflectionHelpers.getField(quiz, "sessionData")).getSize());
	}

	@Test
	public void soundOffSilencesTheKeys() throws Exception {
		// This one shadow records plays across both halves of the test.
		final ShadowSoundPool sounds = Screens.sounds();
		final SettingsActivity on = settings();
		on.findViewById(R.id.start).performClick();
		assertTrue(sounds.wasResourcePlayed(R.raw.select_1));
		Screens.next(on).findViewById(R.id.digit1).performClick();
		assertTrue(sounds.wasResourcePlayed(R.raw.numpad_keypress));

		// Clearing the record means the assertions below see only the plays made after this point.
		sounds.clearPlayed();
		final SettingsActivity off = settings();
		off.findViewById(R.id.sound_off).performClick();
		off.findViewById(R.id.start).performClick();
		Screens.next(off).findViewById(R.id.digit1).performClick();
		// Sound is switched off before start is pressed, so the start sound must already be
		// silent.
		assertFalse(sounds.wasResourcePlayed(R.raw.select_1));
		assertFalse(sounds.wasResourcePlayed(R.raw.numpad_keypress));
	}
}
