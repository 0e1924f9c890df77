/*
 * Button whose background cross-fades on focus changes: it registers itself as its own focus
 * listener, and on each change it takes the drawable its state-list background currently shows
 * and, if that is a TransitionDrawable, runs it forward over 500 ms on gaining focus and backward
 * on losing it.
 */
package com.torrevio.mobile.realmath;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.torrevio.mobile.TypefaceButton;

public class HomeScreenButton extends TypefaceButton implements View.OnFocusChangeListener {

	public HomeScreenButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // animate the background transition whenever focus changes
        setOnFocusChangeListener(this);
    }

     public void onFocusChange(View v, boolean hasFocus) {
        // The background must be a StateListDrawable, or this cast throws ClassCastException.
        StateListDrawable background = (StateListDrawable) getBackground();
        final Drawable current = background.getCurrent();

        if (current instanceof TransitionDrawable) {
        	TransitionDrawable transition = (TransitionDrawable) current;
            if (hasFocus) {
                transition.startTransition(500);
            }
            else {
                transition.reverseTransition(500);
            }
        }
    }
}
