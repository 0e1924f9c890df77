/*
 * Division task whose dividend is built as a multiple of the divisor, so the quotient is always a
 * whole number. It always uses the one-line drawing.
 */
package com.torrevio.mobile.realmath.arithmetic;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.torrevio.mobile.dictionary.UserLevel;
import com.torrevio.mobile.strict.Utils;

/**
 * Division task
 * 
 * 
 */
public class DivideTask extends ArithmeticTask {

	private static final String DIVISION_SIGN = "\u00F7";
	private static final String DIVISION_SLASH = "/";

	
	private static final long serialVersionUID = 8604016973168392675L;

	/**
	 * Create new instance
	 */
	public DivideTask(UserLevel userLevel) {
		
		// The divisor is at least 1 in every branch, and the dividend is divisor times multiplier.
		// HARD uses a divisor of 1–100 and a multiplier of 0–100, MEDIUM 1–10 and 0–99, and other
		// levels 1–9 and 1–9. Divisor 4 with multiplier 7 gives 28, answer "7".
		switch (userLevel) {
		case HARD:
			second = (Utils.RGEN.nextInt(100) + 1);
			first = Utils.RGEN.nextInt(101) * second;
			break;
		case MEDIUM:
			second = (Utils.RGEN.nextInt(10) + 1);
			first = Utils.RGEN.nextInt(100) * second;
			break;
		default:
			second = (Utils.RGEN.nextInt(9) + 1);
			first = (Utils.RGEN.nextInt(9) + 1) * second ;
			break;
		}

		answer = FORMAT.format(first / second);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Drawable renderSelf(Resources res) {
		return new BitmapDrawable(res, drawHorizontal(res));
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getOperator() {
		// Picked on each call, so the two symbols can differ between renderings.
		return Utils.RGEN.nextBoolean() ? DIVISION_SIGN : DIVISION_SLASH;
	}

}
