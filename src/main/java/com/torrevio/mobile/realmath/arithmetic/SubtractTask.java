/*
 * Subtraction task whose operands are ordered so the answer is never negative.
 */
package com.torrevio.mobile.realmath.arithmetic;

import com.torrevio.mobile.dictionary.UserLevel;
import com.torrevio.mobile.realmath.RealMathTask;
import com.torrevio.mobile.strict.Utils;

/**
 * Subtraction task
 * 
 * 
 */
public class SubtractTask extends ArithmeticTask implements RealMathTask {

	private static final long serialVersionUID = 8401867523922594315L;
	private static final String SUBTRACTION_SIGN = "\u2212";

	/**
	 * Create new instance
	 */
	public SubtractTask(UserLevel userLevel) {
		
		// Both operands come from the same range: 0–1000 for HARD, 0–100 for MEDIUM and 0–10 for
		// any other level.
		switch (userLevel) {
		case HARD:
			first = Utils.RGEN.nextInt(1001);
			second = Utils.RGEN.nextInt(1001);
			break;
		case MEDIUM:
			first = Utils.RGEN.nextInt(101);
			second = Utils.RGEN.nextInt(101);
			break;
		default:
			first = Utils.RGEN.nextInt(11);
			second = Utils.RGEN.nextInt(11);
			break;
		}

		// Swapping puts the larger value first: drawing 3 and 8 gives 8 − 3 with the answer "5".
		// Equal operands give "0".
		if (first < second) {
			double tmp = first;
			first = second;
			second = tmp;
		}

		answer = FORMAT.format(first - second);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getOperator() {
		return SUBTRACTION_SIGN;
	}

}
