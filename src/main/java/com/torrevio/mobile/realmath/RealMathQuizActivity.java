/*
 * Runs one quiz session on screen. onCreate wires the numpad, image switcher, chronometer and text
 * views, then restores the session from the saved bundle or builds a new one through the
 * subclass's createSessionData. Each number the numpad reports is checked by the session, and the
 * correct answer is shown in green or red. After a delay the session moves on and refreshUI draws
 * the next task, or, when no task is left, the session is stopped and handed to the results
 * screen. The session object is the state all these steps share, and it is saved under the key
 * "data".
 */
package com.torrevio.mobile.realmath;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.torrevio.mobile.Action;
import com.torrevio.mobile.CoreActivity;
import com.torrevio.mobile.DelayedUItask;
import com.torrevio.mobile.Preference;
import com.torrevio.mobile.dictionary.UserLevel;
import com.torrevio.mobile.sound.SoundManager;
import com.torrevio.mobile.sound.SoundManagerProvider;
import com.torrevio.mobile.strict.Utils;

/**
 * Quiz player activity.
 */
public abstract class RealMathQuizActivity extends CoreActivity implements
		Numpad.NumpadListener, ViewSwitcher.ViewFactory {
	private Numpad numpad;
	private ImageSwitcher imageSwitcher;
	private Chronometer chronometer;
	private TextView number;
	/**
	 * Current quiz state: restored from the saved bundle under "data" or built by
	 * createSessionData, then passed to the results screen when the quiz ends.
	 */
	private RealMathSessionData sessionData;
	private TextView result;
	private TextView question;
	private SoundManager soundManager;
	private Header header;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz);

		this.soundManager = ((SoundManagerProvider) getCoreApp())
				.getSoundManager();
		numpad = (Numpad) findViewById(R.id.numpad);
		numpad.setNumpadListener(this);
		imageSwitcher = (ImageSwitcher) findViewById(R.id.task_switcher);
		imageSwitcher.setFactory(this);
		imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in));
		chronometer = (Chronometer) findViewById(R.id.time_elapsed);

		number = (TextView) findViewById(R.id.number);
		result = (TextView) findViewById(R.id.result);
		question = (TextView) findViewById(R.id.question);

		header = (Header) findViewById(R.id.title_panel);
		header.setTitle(getTitle());
		// The help page is the lowercased text after the last dot of the intent action, so an
		// action ending in ".ARITHMETIC" gives "arithmetic". An action with no dot is used whole,
		// since lastIndexOf returns -1. The launching intent must carry an action.
		String helpPageName = getIntent().getAction().toLowerCase();
		helpPageName = helpPageName.substring(helpPageName.lastIndexOf('.') + 1);
		header.setHelpPage(helpPageName);

		// Restoring keeps progress across recreation such as rotation; only a freshly built
		// session has start called.
		if (null != savedInstanceState
				&& savedInstanceState.containsKey("data")) {
			sessionData = (RealMathSessionData) savedInstanceState
					.getSerializable("data");
		} else {
			sessionData = createSessionData();
			sessionData.start();
		}

	}

	/**
	 * @return the sessionData
	 */
	protected abstract RealMathSessionData createSessionData();

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onResume() {
		super.onResume();
		sessionData.stop();
		// A Chronometer shows elapsedRealtime minus its base, so moving the base back by the
		// session's recorded time makes the clock continue from that time instead of from zero.
		chronometer.setBase(SystemClock.elapsedRealtime()
				- sessionData.getTimeRequired());
		chronometer.start();
		refreshUI();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("data", sessionData);
		super.onSaveInstanceState(outState);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onNumberEntered(String userInput) {
		boolean correct = sessionData.testAnswer(userInput);
		if (correct) {
			// The sound plays 400 ms later, and only for a correct answer.
			DelayedUItask.run(new Runnable() {
				public void run() {
					soundManager.playSound(R.raw.select_1);
				}
			}, 400l);
		}
		showResult(correct);

	}

	/**
	 * Show user answer
	 * 
	 * @param correctAnswer
	 *            - result of user attempt to answer
	 */
	private void showResult(boolean correctAnswer) {
		String color;
		if (correctAnswer) {
			color = "green";
		} else {
			color = "red";
		}
		updateResult(Html.fromHtml("{<font color='" + color + "'>"
				+ sessionData.getCorrectAnswer() + "</font>}"));

		// The result stays up 1000 ms when correct and 2000 ms when wrong, giving a wrong answer's
		// correction longer on screen before the session advances.
		DelayedUItask.run(new Runnable() {
			@Override
			public void run() {
				if (sessionData.hasNextElement()) {
					sessionData.next();
					refreshUI();
				} else {
					sessionData.stop();
					// The results screen receives the session as the extra "data". finish removes
					// the quiz from the back stack.
					startActivity(Utils.createIntent(RealMathQuizActivity.this,
							Action.SHOW_QUIZ_RESULTS, "data", sessionData));
					finish();
				}
			}
		}, correctAnswer ? 1000l : 2000l);

	}

	/**
	 * Clear input and show next element
	 */
	private void refreshUI() {
		numpad.reset();
		question.setText(sessionData.getQuestion(getResources()));
		updateResult("{?}");
		// The index is zero-based, so index 0 is shown as "#1".
		number.setText("#" + (sessionData.getIndex() + 1));
		imageSwitcher.setImageDrawable(sessionData
				.getTaskDrawable(getResources()));

	}

	/**
	 * @param text
	 */
	private void updateResult(CharSequence text) {
		// The text is hidden and then faded in. setFillAfter keeps the animation's final, fully
		// visible state once it ends.
		result.setVisibility(View.INVISIBLE);
		result.setText(text);
		Animation fadeIn = AnimationUtils.loadAnimation(RealMathQuizActivity.this,
				android.R.anim.fade_in);
		fadeIn.setFillAfter(true);
		result.startAnimation(fadeIn);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public View makeView() {
		// The ImageSwitcher calls this to build its child views. FIT_CENTER scales each rendered
		// task bitmap to fit while keeping its aspect ratio.
		ImageView imageView = new ImageView(this);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		imageView.setLayoutParams(layoutParams);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return imageView;
	}

	/**
	 * @return quiz size specified in preference
	 */
	protected int getQuizSize() {
		return Utils.getIntPreference(Preference.QUIZ_SIZE, this,
				SettingsActivity.DEFAULT_QUIZ_SIZE);
	}
	
	/**
	 * @return user level specified in preference
	 */
	protected UserLevel getUserLevel() {
		// The stored ordinal, written by SettingsActivity, indexes UserLevel.values(). It falls
		// back to EASY when nothing is stored.
		return UserLevel.values()[Utils.getIntPreference(
				Preference.USER_LEVEL, this, UserLevel.EASY.ordinal())];
	}
}
