/*
 * Quiz screen for fractions: it builds FractionsSessionData from level and quiz size, and after
 * the base onCreate it switches the numpad's extra key to a slash so answers like 2/5 can be
 * typed.
 */
package com.torrevio.mobile.realmath.fractions;

import android.os.Bundle;

import com.torrevio.mobile.realmath.Numpad;
import com.torrevio.mobile.realmath.R;
import com.torrevio.mobile.realmath.RealMathQuizActivity;
import com.torrevio.mobile.realmath.RealMathSessionData;

public class FractionsActivity extends RealMathQuizActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Numpad numpad = (Numpad) findViewById(R.id.numpad);
		numpad.setExtraButtonMode(Numpad.ExtraButtonMode.SLASH);
	}

	@Override
	protected RealMathSessionData createSessionData() {
		return new FractionsSessionData(getUserLevel(), getQuizSize());
	}
}
