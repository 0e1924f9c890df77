/*
 * Plays raw sounds through one SoundPool. Each resource is loaded once and its pool id is kept in
 * a map that both synchronized methods share.
 */
package com.torrevio.mobile.sound;

import android.content.Context;
import android.media.SoundPool;

import com.torrevio.mobile.Preference;
import com.torrevio.mobile.strict.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * SoundPool based sound manager; plays nothing while the sound preference is off.
 */
public class SoundManagerImpl implements SoundManager {
	private final Context context;
	private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(4).build();
	/**
	 * SoundPool ids by raw resource id
	 */
	private final Map<Integer, Integer> sounds = new HashMap<>();

	public SoundManagerImpl(Context context) {
		this.context = context;
	}

	@Override
	public synchronized void loadSounds(int... soundIds) {
		for (int soundId : soundIds) {
			if (!sounds.containsKey(soundId)) {
				sounds.put(soundId, soundPool.load(context, soundId, 1));
			}
		}
	}

	@Override
	public synchronized void playSound(int soundId) {
		// The preference defaults to true, so sounds play until they are turned off.
		if (Utils.getBooleanPreference(Preference.SOUND_MODE, context, true)) {
			loadSounds(soundId);
			// Arguments: volume 1 on the left and right channels, priority 1, loop 0 for a single
			// play, and rate 1 for normal speed.
			soundPool.play(sounds.get(soundId), 1f, 1f, 1, 0, 1f);
		}
	}
}
