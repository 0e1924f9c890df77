/*
 * Addition task with both operands drawn from the same level-dependent range.
 */
package com.torrevio.mobile.realmath.arithmetic;

import com.torrevio.mobile.dictionary.UserLevel;
import com.torrevio.mobile.realmath.RealMathTask;
import com.torrevio.mobile.strict.Utils;

/**
 * Summarize task 
 * 
 * 
 */
public class SumTask extends ArithmeticTask implements RealMathTask {

	private static final long serialVersionUID = 8401867523922594315L;
	private static final String PLUS_SIGN = "+";

	/**
	 * Create new instance
	 */
	public SumTask(UserLevel userLevel) {
	
		// HARD uses 0–1000 for each operand, so sums reach 2000. MEDIUM uses 0–100, and any other
		// level 0–10.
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

		answer = FORMAT.format(first + second);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getOperator() {
		return PLUS_SIGN;
	}
}
