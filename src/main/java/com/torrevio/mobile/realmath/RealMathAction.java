/*
 * Actions for this app; getName returns the constant's name, such as "SETUP".
 */
package com.torrevio.mobile.realmath;

import com.torrevio.mobile.CoreAction;

public enum RealMathAction implements CoreAction {
	ARITHMETIC, MONEY, FRACTIONS, COUNTING, SETUP;

	@Override
	public String getName() {
		return this.toString();
	}
}
