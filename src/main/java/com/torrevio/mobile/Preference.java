package com.torrevio.mobile;

/**
 * Keys of the values stored in the default shared preferences.
 */
public enum Preference {
	/**
	 * The constant names are the stored keys; renaming one loses its stored value.
	 */
	QUIZ_SIZE, USER_LEVEL, SOUND_MODE
}
