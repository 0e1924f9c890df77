/*
 * An on-screen keypad that builds a number in a display view and passes it to a NumpadListener
 * when Enter is pressed. Digit keys replace the "0" placeholder or append to the text. Backspace
 * removes the last character and falls back to "0". The extra key adds '.' or '/', and adds its
 * character at most once. Each key plays the keypress sound from the application's SoundManager,
 * so the application context must implement SoundManagerProvider.
 */
package com.torrevio.mobile.realmath;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torrevio.mobile.sound.SoundManager;
import com.torrevio.mobile.sound.SoundManagerProvider;
import com.torrevio.mobile.strict.Utils;

public class Numpad extends FrameLayout {
	/**
	 * A digit replaces this placeholder instead of being appended, so pressing 7 on "0" gives "7",
	 * not "07".
	 */
	private static final String DEFAULT_VALUE = "0";
	
	public enum ExtraButtonMode {
		SLASH('/'), DOT('.');
		
		private final char c;
		
		private ExtraButtonMode(final char c) {
			this.c = c;
		}
	}
	
	public interface NumpadListener {
		void onNumberEntered(final String number);
	}
	
	private TextView display;
	private TextView dotSlash;
	
	private NumpadListener listener;
	
	public Numpad(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		final SoundManager soundManager = ((SoundManagerProvider) context.getApplicationContext())
				.getSoundManager();

		LayoutInflater.from(context).inflate(R.layout.numpad, this);
		
		display = (TextView) findViewById(R.id.display);
		
		Utils.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				soundManager.playSound(R.raw.numpad_keypress);
				// The appended text is the button's own label, so each digit button's label must
				// be its digit.
				final CharSequence input = ((TextView) v).getText();
				if (DEFAULT_VALUE.equals(String.valueOf(display.getText()))) {
					display.setText(input);
				} else {
					display.append(input);
				}
			}
		}, this, R.id.digit0, R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4,
		R.id.digit5, R.id.digit6, R.id.digit7, R.id.digit8, R.id.digit9);
		
		findViewById(R.id.backspace).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				soundManager.playSound(R.raw.numpad_keypress);
				final String text = display.getText().toString();
				// A single remaining character or empty text turns back into "0"; "52" becomes
				// "5".
				if (Utils.isBlank(text) || (text.length() <= 1)) {
					display.setText(DEFAULT_VALUE);
				} else {
					display.setText(text.substring(0, text.length() - 1));
				}
			}
		});
		
		dotSlash = (TextView) findViewById(R.id.dot_slash);
		dotSlash.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				soundManager.playSound(R.raw.numpad_keypress);
				final String text = display.getText().toString();
				final CharSequence character = ((TextView) v).getText();
				// A character already present is not added again, so "3.1" stays "3.1". Because
				// the character is appended, "0" becomes "0." rather than replacing the
				// placeholder.
				if (!text.contains(character)) {
					display.append(character);
				}
			}
		});
		// The extra key starts in DOT mode, showing '.'.
		setExtraButtonMode(ExtraButtonMode.DOT);
		
		findViewById(R.id.enter).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				soundManager.playSound(R.raw.numpad_keypress);
				final CharSequence input = display.getText();
				// Blank text is not reported, but "0" is. The display is not cleared afterward;
				// reset() does that.
				if ((listener != null) && !Utils.isBlank(input)) {
					listener.onNumberEntered(input.toString());
				}
			}
		});
	}
	
	public void setNumpadListener(final NumpadListener listener) {
		this.listener = listener;
	}
	
	public void reset() {
		display.setText(DEFAULT_VALUE);
	}

	/**
	 * Changes the secondary button mode.
	 * 
	 * @param mode one of the {@link ExtraButtonMode}s
	 */
	public void setExtraButtonMode(final ExtraButtonMode mode) {
		// Only the label changes; the click handler reads the label at click time, so the new
		// character is used from the next press on.
		dotSlash.setText(String.valueOf(mode.c));
	}
}
