/*
 * Gives access to the SoundManager that an implementing object holds.
 */
package com.torrevio.mobile.sound;

public interface SoundManagerProvider {
	SoundManager getSoundManager();
}
