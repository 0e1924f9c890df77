/*
 * Plays a three-task quiz of each kind (arithmetic, counting, fractions and money), started from
 * home or from the setup action through settings. It answers right, wrong and right, then checks
 * the time and percentage on the results screen. It also opens the results directly for a session
 * with no answers. Correct answers are read from the quiz's private session by reflection.
 */
package com.torrevio.mobile.realmath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torrevio.mobile.Action;
import com.torrevio.mobile.activities.PracticeResultsActivity;
import com.torrevio.mobile.dictionary.UserLevel;
import com.torrevio.mobile.realmath.counting.CountingSessionData;
import com.torrevio.mobile.strict.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Native graphics: the tasks' drawings (rotated pies among them) are made as on a device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizFlowTest {

	/** Home button to Settings, as the user does; the ad stand-in never loads an ad. */
	private static SettingsActivity settingsFromHome(int button) throws Exception {
		final HomeActivity home = Screens.start(Screens.launchIntent());
		home.findViewById(button).performClick();
		return Screens.next(home);
	}

	/** Quiz size 3 on the seek bar, then Start. */
	private static RealMathQuizActivity startThreeTasks(SettingsActivity settings) throws Exception {
		final SeekBar seekBar = settings.findViewById(R.id.count_seekbar);
		seekBar.setProgress(2);
		// setProgress alone reports only onProgressChanged, so the stop-tracking callback that
		// ends a user's drag is called by hand.
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		settings.findViewById(R.id.start).performClick();
		return Screens.next(settings);
	}

	private static RealMathSessionData session(Activity quiz) {
		return ReflectionHelpers.getField(quiz, "sessionData");
	}

	private static void type(Activity quiz, String answer) {
		for (char c : answer.toCharArray()) {
			// Digits go to their own keys; any other character, such as a fraction's slash, goes
			// to the single dot-slash key, whose label must show that character.
			if (Character.isDigit(c)) {
				quiz.findViewById(digit(c)).performClick();
			} else {
				final TextView key = quiz.findViewById(R.id.dot_slash);
				assertEquals(String.valueOf(c), key.getText().toString());
				key.performClick();
			}
		}
		quiz.findViewById(R.id.enter).performClick();
	}

	private static int digit(char c) {
		// c - '0' indexes the ids, so '7' gives R.id.digit7; only digits reach here.
		return new int[] { R.id.digit0, R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4, R.id.digit5,
				R.id.digit6, R.id.digit7, R.id.digit8, R.id.digit9 }[c - '0'];
	}

	/** Right, wrong, right: the results show 66 percent and the 4 s or more that the answers took. */
	private static void playToResults(RealMathQuizActivity quiz, String questionStart) throws Exception {
		assertEquals("#1", ((TextView) quiz.findViewById(R.id.number)).getText().toString());
		assertTrue(((TextView) quiz.findViewById(R.id.question)).getText().toString().startsWith(questionStart));
		type(quiz, session(quiz).getCorrectAnswer());
		assertTrue(((TextView) quiz.findViewById(R.id.result)).getText().toString()
				.contains(session(quiz).getCorrectAnswer()));
		Screens.idle(1000);
		// After a right answer and 1000 ms, the quiz has moved on to the second task by itself.
		assertEquals("#2", ((TextView) quiz.findViewById(R.id.number)).getText().toString());
		// Appending a 1 makes the typed answer differ from the correct one, so it counts as wrong.
		type(quiz, session(quiz).getCorrectAnswer() + "1");
		Screens.idle(2000);
		type(quiz, session(quiz).getCorrectAnswer());
		Screens.idle(1000);
		assertTrue(quiz.isFinishing());

		final PracticeResultsActivity results = Screens.next(quiz);
		final String time = ((TextView) results.findViewById(R.id.time_elapsed)).getText().toString();
		// The three idles sum to 1000 + 2000 + 1000 = 4000 ms, so the time must read 4 to 9
		// seconds.
		assertTrue(time, time.matches("Time: 00:0[4-9]"));
		// 2 right out of 3 is 66.7 percent, shown as 66, so the percentage is cut down rather than
		// rounded.
		assertEquals("66% right", ((TextView) results.findViewById(R.id.correct_percentage)).getText().toString());
	}

	@Test
	public void arithmeticFromHome() throws Exception {
		final SettingsActivity settings = settingsFromHome(R.id.arithmetic);
		// Home passes the chosen quiz to settings as the action's name in the HomeActivity.ACTION
		// extra.
		assertEquals("ARITHMETIC", settings.getIntent().getStringExtra(HomeActivity.ACTION));
		playToResults(startThreeTasks(settings), "Solve");
	}

	@Test
	public void countingFromHome() throws Exception {
		playToResults(startThreeTasks(settingsFromHome(R.id.counting)), "How many");
	}

	@Test
	public void fractionsFromHomeTypeWithSlash() throws Exception {
		playToResults(startThreeTasks(settingsFromHome(R.id.fractions)), "What part");
	}

	@Test
	public void moneyByItsAction() throws Exception {
		// Builds the same kind of intent that home sends, so settings starts for MONEY without
		// pressing a home button.
		final Intent setup = Utils.createIntent(RuntimeEnvironment.getApplication(), RealMathAction.SETUP,
				HomeActivity.ACTION, RealMathAction.MONEY.name());
		playToResults(startThreeTasks(Screens.<SettingsActivity>start(setup)), "How much");
	}

	@Test
	public void resultsOfASessionWithNoAnswers() throws Exception {
		final PracticeResultsActivity results = Screens.start(Utils.createIntent(RuntimeEnvironment.getApplication(),
				Action.SHOW_QUIZ_RESULTS, "data", new CountingSessionData(UserLevel.EASY, 3)));
		// With no answers, the results show 0 percent.
		assertEquals("0% right", ((TextView) results.findViewById(R.id.correct_percentage)).getText().toString());
	}
}
