/*
 * Session data for fraction quizzes; each task it creates is, with even odds, either a circle grid
 * or a pie with a slice missing.
 */
package com.torrevio.mobile.realmath.fractions;

import com.torrevio.mobile.dictionary.UserLevel;
import com.torrevio.mobile.realmath.BaseRealMathSessionData;
import com.torrevio.mobile.realmath.RealMathSessionData;
import com.torrevio.mobile.realmath.RealMathTask;
import com.torrevio.mobile.strict.Utils;

public class FractionsSessionData extends BaseRealMathSessionData implements RealMathSessionData {
	private static final long serialVersionUID = -5059359313894181226L;

	public FractionsSessionData(UserLevel userLevel, int quizSize) {
		super(userLevel, quizSize);
	}

	@Override
	protected RealMathTask createTask(UserLevel userLevel) {
		// The coin is flipped anew for each task, so one quiz can mix both kinds.
		return (Utils.RGEN.nextBoolean() ? new CirclesTask(userLevel) : new PieTask(userLevel));
	}
}
