/*
 * Arithmetic quiz screen: supplies RealMathQuizActivity with a mixed arithmetic session whose
 * level and size come from the stored preferences.
 */
package com.torrevio.mobile.realmath.arithmetic;

import com.torrevio.mobile.realmath.RealMathQuizActivity;
import com.torrevio.mobile.realmath.RealMathSessionData;

/**
 * Arithmetics exercise
 * 
 * 
 */
public class ArithmeticActivity extends RealMathQuizActivity {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected RealMathSessionData createSessionData() {
		return new ArithmeticSessionData(getUserLevel(), getQuizSize());
	}
}
