/*
 * Robolectric tests of the money quiz: editing on its numpad display, keeping the elapsed-time
 * clock across a recreate, and how MoneySessionData judges answers. The first two tests drive a
 * MoneyActivity started from a MONEY intent. The third uses the session data on its own, with no
 * screen.
 */
package com.torrevio.mobile.realmath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.widget.Chronometer;
import android.widget.TextView;

import com.torrevio.mobile.dictionary.UserLevel;
import com.torrevio.mobile.realmath.money.MoneyActivity;
import com.torrevio.mobile.realmath.money.MoneySessionData;
import com.torrevio.mobile.strict.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest {

	/**
	 * setup() takes the activity through create, start and resume, so its views exist and respond
	 * to performClick.
	 */
	private static ActivityController<MoneyActivity> moneyQuiz() {
		return Robolectric.buildActivity(MoneyActivity.class, Utils.createIntent(RuntimeEnvironment.getApplication(),
				RealMathAction.MONEY)).setup();
	}

	@Test
	public void numpadEditing() {
		final MoneyActivity quiz = moneyQuiz().get();
		final TextView display = quiz.findViewById(R.id.display);
		quiz.findViewById(R.id.digit0).performClick();
		assertEquals("0", display.getText().toString());
		quiz.findViewById(R.id.digit5).performClick();
		// Pressing 0 and then 5 must give "5", not "05".
		assertEquals("leading 0 replaced", "5", display.getText().toString());
		quiz.findViewById(R.id.dot_slash).performClick();
		quiz.findViewById(R.id.dot_slash).performClick();
		quiz.findViewById(R.id.digit2).performClick();
		// After 5, two dots and then 2, the display must read "5.2", so the second dot press is
		// ignored.
		assertEquals("one dot only", "5.2", display.getText().toString());
		// Three backspaces remove "2", "." and "5", and the display must fall back to "0" rather
		// than go empty.
		for (int i = 0; i < 3; i++) {
			quiz.findViewById(R.id.backspace).performClick();
		}
		assertEquals("0", display.getText().toString());
	}

	@Test
	public void restoredQuizKeepsItsClock() {
		final ActivityController<MoneyActivity> controller = moneyQuiz();
		// Idling the main looper for 3000 ms advances the clock that elapsedRealtime reads, so
		// after recreate the chronometer base must still lie at least 3000 ms back.
		Screens.idle(3000);
		controller.recreate();
		final Chronometer chronometer = controller.get().findViewById(R.id.time_elapsed);
		assertTrue(SystemClock.elapsedRealtime() - chronometer.getBase() >= 3000);
	}

	@Test
	public void moneyAnswersCompareAsNumbers() {
		final MoneySessionData session = new MoneySessionData(UserLevel.EASY, 2);
		final String answer = session.getCorrectAnswer();
		// Padding changes the text but not the amount, for example "3.5" becomes "3.50" and "3"
		// becomes "3.00", so only a numeric comparison accepts it.
		assertTrue(session.testAnswer(answer.contains(".") ? answer + "0" : answer + ".00"));
		session.next();
		// Appending "1" changes the amount, for example "3.5" becomes "3.51", so it must fail; one
		// right and one wrong answer leave both counters at 1.
		assertEquals(false, session.testAnswer(session.getCorrectAnswer() + "1"));
		assertEquals(1, session.getCorrectAnswers());
		assertEquals(1, session.getWrongAnswers());
	}
}
