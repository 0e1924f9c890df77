/*
 * Session data for the arithmetic quiz. The base class manages the session, and this class
 * supplies each task through createTask, picking at random among a sum, a difference, a product
 * and a quotient at the given user level.
 */
package com.torrevio.mobile.realmath.arithmetic;

import com.torrevio.mobile.dictionary.UserLevel;
import com.torrevio.mobile.realmath.BaseRealMathSessionData;
import com.torrevio.mobile.realmath.RealMathSessionData;
import com.torrevio.mobile.realmath.RealMathTask;
import com.torrevio.mobile.strict.Utils;

/**
 * Test data for arithmetic
 *
 */
public class ArithmeticSessionData extends BaseRealMathSessionData implements
		RealMathSessionData {

	
	private static final long serialVersionUID = -8357017599433284162L;
	/**
	 * Create arithmetic session data
	 * 
	 * @param userLevel
	 *            user level
	 * @param quizSize
	 *            quiz size
	 */
	public ArithmeticSessionData(UserLevel userLevel, int quizSize) {
		super(userLevel, quizSize);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected RealMathTask createTask(UserLevel userLevel) {
		RealMathTask result = null;
		// Uniform pick over the enum values, each of the four with chance 1/4. A new enum constant
		// without a matching case would leave the result null.
		ArithmeticTaskType taskType = ArithmeticTaskType.values()[Utils.RGEN
				.nextInt(ArithmeticTaskType.values().length)];

		switch (taskType) {
		case MULTIPLY:
			result = new MultiplyTask(userLevel);
			break;
		case SUBTRACT:
			result = new SubtractTask(userLevel);
			break;
		case SUMMARIZE:
			result = new SumTask(userLevel);
			break;
		case DIVIDE:
			result = new DivideTask(userLevel);
			break;
		default:
			break;
		}

		return result;
	}
}
