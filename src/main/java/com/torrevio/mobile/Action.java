package com.torrevio.mobile;

/**
 * Actions of the screens that the core library declares.
 */
public enum Action implements CoreAction {
	START_QUIZ, SHOW_DATA, SHOW_QUIZ_RESULTS, SHOW_HTML, SHOW_VIDEOS, SHOW_MORE_APPS;

	/**
	 * The intent action ends with the constant's name, so renaming a constant changes the action
	 * string.
	 */
	@Override
	public String getName() {
		return name();
	}
}
