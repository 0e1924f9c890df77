/*
 * Money quiz screen that gives the generic real-math quiz activity a MoneySessionData built from
 * the user level and quiz size.
 */
package com.torrevio.mobile.realmath.money;

import com.torrevio.mobile.realmath.RealMathQuizActivity;
import com.torrevio.mobile.realmath.RealMathSessionData;

public class MoneyActivity extends RealMathQuizActivity {
    @Override
    protected RealMathSessionData createSessionData() {
        return new MoneySessionData(getUserLevel(), getQuizSize());
    }
}
