package com.torrevio.mobile;

import android.support.v4.app.FragmentActivity;

import com.torrevio.mobile.datasource.CoreField;
import com.torrevio.mobile.strict.Utils;

/**
 * Base of the application's screens.
 */
public abstract class CoreActivity extends FragmentActivity {

	/**
	 * The application class must extend CoreApplication, or this cast throws.
	 */
	@SuppressWarnings("unchecked")
	public CoreApplication<CoreField> getCoreApp() {
		return (CoreApplication<CoreField>) getApplication();
	}

	/**
	 * Starts the screen of the action.
	 */
	public void startActivity(CoreAction action) {
		// The intent is limited to this package, so only the application's own screens can answer
		// it.
		startActivity(Utils.createIntent(this, action));
	}

	/**
	 * Starts the screen of the action with one string extra.
	 */
	public void startActivity(CoreAction action, String key, String value) {
		startActivity(Utils.createIntent(this, action, key, value));
	}
}
