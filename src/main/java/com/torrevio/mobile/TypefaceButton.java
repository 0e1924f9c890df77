package com.torrevio.mobile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button drawn in the application's default typeface.
 */
public class TypefaceButton extends Button {

	/**
	 * The typeface is set once, when the button is inflated.
	 */
	public TypefaceButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(TypefaceCache.getInstance().getDefaultTypeFace(getResources()));
	}
}
