/*
 * Session of money questions: the base session class calls createTask for each HowMuchMoneyTask,
 * and testAnswer compares the user's entry with the stored answer as numbers rather than as text.
 */
package com.torrevio.mobile.realmath.money;

import com.torrevio.mobile.dictionary.UserLevel;
import com.torrevio.mobile.realmath.BaseRealMathSessionData;
import com.torrevio.mobile.realmath.RealMathSessionData;
import com.torrevio.mobile.realmath.RealMathTask;

public class MoneySessionData extends BaseRealMathSessionData implements RealMathSessionData {
    private static final long serialVersionUID = 6754008932962111904L;

    public MoneySessionData(UserLevel userLevel, int quizSize) {
        super(userLevel, quizSize);
    }

    @Override
    protected RealMathTask createTask(UserLevel userLevel) {
        return new HowMuchMoneyTask(userLevel);
    }

    @Override
    public boolean testAnswer(String userAnswer) {
        final String correctAnswer = getCorrectAnswer();

        final double correct = Double.parseDouble(correctAnswer);
        // Because the values are parsed, "21.50" matches "21.5"; a non-numeric entry makes
        // parseDouble throw NumberFormatException. Equal decimal values parse to the same double,
        // so == is exact here.
        final double user = Double.parseDouble(userAnswer);

        return logResult(correct == user);
    }
}
