/*
 * Denominations for the money questions, each holding its value in dollars, whether it is drawn as
 * a bill or a coin, and its drawable resource. Declaration order runs from smallest to largest
 * with all coins first, and HowMuchMoneyTask reverses that order to put bills ahead of coins.
 */
package com.torrevio.mobile.realmath.money;

import com.torrevio.mobile.realmath.R;

public enum Money {
    ONE_CENT(0.01, false, R.drawable.money_1_cent),
    FIVE_CENT(0.05, false, R.drawable.money_5_cent),
    TEN_CENT(0.1, false, R.drawable.money_10_cent),
    QUARTER_DOLLAR(0.25, false, R.drawable.money_25_cent),
    ONE_DOLLAR(1.0, true, R.drawable.money_1_dollar),
    FIVE_DOLLAR(5.0, true, R.drawable.money_5_dollar),
    TEN_DOLLAR(10.0, true, R.drawable.money_10_dollar),
    TWENTY_DOLLAR(20.0, true, R.drawable.money_20_dollar),
    HUNDRED_DOLLAR(100.0, true, R.drawable.money_100_dollar);

    private final double value;
	private final boolean bill;
    private final int drawable;

	Money(double value, boolean bill, int drawable) {
        this.value = value;
		this.bill = bill;
        this.drawable = drawable;
	}

    public double getValue() {
        return value;
    }
    
    public int getDrawable() {
        return drawable;
    }

    public boolean isBill() {
		return bill;
	}
}
