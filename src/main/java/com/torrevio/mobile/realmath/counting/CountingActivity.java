/*
 * Quiz screen for the counting exercise; its only job is supplying session data built from the
 * user's level and quiz size.
 */
package com.torrevio.mobile.realmath.counting;

import android.widget.ViewSwitcher;

import com.torrevio.mobile.realmath.Numpad;
import com.torrevio.mobile.realmath.RealMathQuizActivity;
import com.torrevio.mobile.realmath.RealMathSessionData;

public class CountingActivity extends RealMathQuizActivity implements Numpad.NumpadListener, ViewSwitcher.ViewFactory {
	@Override
	protected RealMathSessionData createSessionData() {
		return new CountingSessionData(getUserLevel(), getQuizSize());
	}
}
