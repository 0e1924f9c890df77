package com.torrevio.mobile;

/**
 * An action that a screen is started by; its intent action is the package name, a dot and
 * {@link #getName()}.
 */
public interface CoreAction {
	/**
	 * Forms the last part of the intent action, so two actions with one name start the same
	 * screen.
	 */
	String getName();
}
