/*
 * Multiplication task with operand ranges set by the user level.
 */
package com.torrevio.mobile.realmath.arithmetic;

import com.torrevio.mobile.dictionary.UserLevel;
import com.torrevio.mobile.realmath.RealMathTask;
import com.torrevio.mobile.strict.Utils;

/**
 * Multiplication task
 * 
 * 
 */
public class MultiplyTask extends ArithmeticTask implements RealMathTask {

	private static final long serialVersionUID = 8401867523922594315L;
	private static final String MULTIPLICATION_SIGN = "\u00D7";

	
	/**
	 * Create new instance
	 */
	public MultiplyTask(UserLevel userLevel) {
		
		// HARD multiplies 0–1000 by 0–100, up to 100000. MEDIUM uses 0–100 by 0–10, and every
		// other level 0–10 by 0–10. Either operand can be 0, giving the answer "0".
		switch (userLevel) {
		case HARD:
			first = Utils.RGEN.nextInt(1001);
			second = Utils.RGEN.nextInt(101);
			break;
		case MEDIUM:
			first = Utils.RGEN.nextInt(101);
			second = Utils.RGEN.nextInt(11);
			break;
		default:
			first = Utils.RGEN.nextInt(11);
			second = Utils.RGEN.nextInt(11);
			break;
		}

		// The formatter has no grouping, so 1000 times 100 yields "100000".
		answer = FORMAT.format(first * second);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getOperator() {
		return MULTIPLICATION_SIGN;
	}

}
