package com.torrevio.mobile.realmath;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.torrevio.mobile.datasource.BaseSessionData;

/**
 * Interface holding basic operations to interact with session data
 * 
 *
 */
public interface RealMathSessionData extends BaseSessionData {

	/**
	 * test answer with predefined variants
	 * 
	 * @param input user input
	 */
	boolean testAnswer(String input);

	/**
	 * @return correct answer
	 */
	String getCorrectAnswer();

	/**
	 * @return drawable rendering question
	 */
	Drawable getTaskDrawable(Resources res);

	/**
	 * @param res
	 * @return question
	 */
	String getQuestion(Resources res);

}
