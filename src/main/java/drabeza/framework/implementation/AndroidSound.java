/*
 * Plays and unloads one sound, held by its id in a shared SoundPool.
 */
package drabeza.framework.implementation;

import android.media.SoundPool;

import drabeza.framework.Sound;

/**
 * A short effect loaded into a SoundPool.
 */
public class AndroidSound implements Sound {
	int soundId;
	SoundPool soundPool;

	public AndroidSound(SoundPool soundPool, int soundId) {
		this.soundId = soundId;
		this.soundPool = soundPool;
	}

	@Override
	public void play(float volume) {
		// Same volume on both channels, priority 0, no loop, normal speed.
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}

	@Override
	public void dispose() {
		soundPool.unload(soundId);
	}
}
