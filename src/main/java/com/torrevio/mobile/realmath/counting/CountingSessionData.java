/*
 * Session data for counting quizzes; its createTask hook returns a new random CountingTask for the
 * given level each time it is called.
 */
package com.torrevio.mobile.realmath.counting;

import com.torrevio.mobile.dictionary.UserLevel;
import com.torrevio.mobile.realmath.BaseRealMathSessionData;

public class CountingSessionData extends BaseRealMathSessionData {
	private static final long serialVersionUID = -2623383933947893611L;

	public CountingSessionData(UserLevel userLevel, int quizSize) {
		super(userLevel, quizSize);
	}

	@Override
	protected CountingTask createTask(UserLevel userLevel) {
		return new CountingTask(userLevel);
	}
}
