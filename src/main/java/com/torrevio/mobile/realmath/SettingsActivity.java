/*
 * Lets the user pick quiz length, difficulty and sound mode, writing each choice to preferences as
 * soon as it is made. onResume reads the stored values and pushes them into the seek bar and both
 * radio groups, so the screen opens on the saved state. The quiz activities read the same
 * preference keys. The start button launches the exercise named by the intent's action extra.
 */
package com.torrevio.mobile.realmath;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torrevio.mobile.CoreActivity;
import com.torrevio.mobile.Preference;
import com.torrevio.mobile.dictionary.UserLevel;
import com.torrevio.mobile.sound.SoundManagerProvider;
import com.torrevio.mobile.strict.Utils;

/**
 * Activity to show settings
 * 
 * 
 */
public class SettingsActivity extends CoreActivity implements View.OnClickListener {

	/**
	 * default quiz element count 
	 */
	public static final int DEFAULT_QUIZ_SIZE = 10;
	/**
	 * Seek bar progress is zero-based; the quiz size is always progress plus one.
	 */
	private SeekBar countSeekbar;
	private TextView countDisplay;
	private UserLevel difficulty;
	private RadioGroup difficultyPanel;
	private boolean sound;
	private RadioGroup soundPanel;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		findViewById(R.id.start).setOnClickListener(this);
		
		String action = getIntent().getAction();
		action = action.substring(action.lastIndexOf('.') + 1);

		countDisplay = (TextView) findViewById(R.id.count_display);
		countSeekbar = (SeekBar) findViewById(R.id.count_seekbar);
		countSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The size is stored only when the thumb is released, while the display follows
				// every change. Progress 4 stores 5.
				Utils.storeIntPreference(Preference.QUIZ_SIZE,
						SettingsActivity.this, seekBar.getProgress() + 1);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				countDisplay.setText(String.valueOf(progress + 1));
			}
		});
		
		difficultyPanel = (RadioGroup) findViewById(R.id.difficulty_panel);
		difficultyPanel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// An id not listed leaves difficulty at its previous value, which is then stored
				// again.
				switch (checkedId) {
				case R.id.easy:
					difficulty = UserLevel.EASY;
					break;
				case R.id.medium:
					difficulty = UserLevel.MEDIUM;
					break;
				case R.id.hard:
					difficulty = UserLevel.HARD;
					break;
				default:
					break;
				}
				Utils.storeIntPreference(Preference.USER_LEVEL, SettingsActivity.this, difficulty.ordinal());
			}
		});
		
		soundPanel = (RadioGroup) findViewById(R.id.sound_panel);
		soundPanel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any checked id other than sound_on counts as sound off.
				sound = checkedId == R.id.sound_on;
				Utils.storeBooleanPreference(Preference.SOUND_MODE, SettingsActivity.this, sound);
			}
		});
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onResume() {
		super.onResume();
		int count = Utils.getIntPreference(Preference.QUIZ_SIZE, this,
				DEFAULT_QUIZ_SIZE);

		difficulty = UserLevel.values()[Utils.getIntPreference(
				Preference.USER_LEVEL, this, UserLevel.EASY.ordinal())];
		
		// Sound defaults to on when nothing is stored.
		sound = Utils.getBooleanPreference(Preference.SOUND_MODE, this, true);
		
		// This reverses the plus one from the listener: a stored size of 10 sets progress 9.
		countSeekbar.setProgress(count - 1);
		countDisplay.setText(String.valueOf(count));
		// RadioGroup.check fires the change listeners, so these calls write the same values back
		// to preferences.
		updateDifficultyPanel();
		updateSoundPanel();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View v) {
		((SoundManagerProvider) getCoreApp()).getSoundManager().playSound(R.raw.select_1);

		// The action extra must name a RealMathAction constant, otherwise valueOf throws.
		startActivity(RealMathAction.valueOf(getIntent().getStringExtra(HomeActivity.ACTION)));
	}

	/**
	 * Check the radio button matching the sound setting
	 */
	private void updateSoundPanel() {
		soundPanel.check(sound ? R.id.sound_on : R.id.sound_off);
	}

	/**
	 * Check the radio button matching the difficulty setting
	 */
	private void updateDifficultyPanel() {
		// Stays 0 only for a level that none of the cases below match.
		int id = 0;
		switch (difficulty) {
		case EASY:
			id = R.id.easy;
			break;
		case MEDIUM:
			id = R.id.medium;
			break;
		case HARD:
			id = R.id.hard;
			break;

		default:
			break;
		}

		difficultyPanel.check(id);
	}
}
