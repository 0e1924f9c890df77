/*
 * A Header that inflates the quiz header layout and keeps the same buttons and attributes.
 */
package com.torrevio.mobile.realmath;

import android.content.Context;
import android.util.AttributeSet;

public class QuizHeader extends Header {

	public QuizHeader(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected int getLayout() {
		return R.layout.quiz_header;
	}
}
