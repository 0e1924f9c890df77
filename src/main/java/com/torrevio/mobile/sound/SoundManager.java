package com.torrevio.mobile.sound;

/**
 * Plays the application's short raw sounds.
 */
public interface SoundManager {
	/**
	 * @param soundId raw resource id
	 */
	void playSound(int soundId);

	/**
	 * Loads sounds ahead of their first play.
	 */
	void loadSounds(int... soundIds);
}
