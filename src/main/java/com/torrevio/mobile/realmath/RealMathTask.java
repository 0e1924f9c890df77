package com.torrevio.mobile.realmath;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * Interface for tasks 
 *     
 */
public interface RealMathTask extends Serializable{

	/**
	 * @return  answer to this task
	 */
	String getAnswer();

	/**
	 * @param res
	 * @return  condition of this task as string
	 */
	String getQuestion(Resources res);

	/**
	 * Draw image representing this task. 
	 * @return  drawable
	 */
	Drawable renderSelf(Resources res);

}
