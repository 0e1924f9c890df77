package com.torrevio.mobile.strict;

import android.os.Bundle;
import android.view.View;

import com.torrevio.mobile.CoreAction;
import com.torrevio.mobile.CoreActivity;
import com.torrevio.mobile.R;

/**
 * Home screen: a menu whose views start their actions.
 */
public abstract class StrictHomeActivity extends CoreActivity implements View.OnClickListener {

	/**
	 * @return ids of the menu views, matched by position with {@link #getMenuActions()}
	 */
	protected abstract int[] getMenuViews();

	protected abstract CoreAction[] getMenuActions();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		// Views and actions pair by index; the actions array must be at least as long as the views
		// array.
		final int[] views = getMenuViews();
		final CoreAction[] actions = getMenuActions();
		for (int i = 0; i < views.length; i++) {
			// Every id must exist in the home layout, or this view is null.
			final View view = findViewById(views[i]);
			// The tag carries the action, so one listener serves every menu view.
			view.setTag(actions[i]);
			view.setOnClickListener(this);
		}
	}

	/**
	 * Starts the action in the clicked view's tag.
	 */
	@Override
	public void onClick(View clickedView) {
		startActivity((CoreAction) clickedView.getTag());
	}
}
