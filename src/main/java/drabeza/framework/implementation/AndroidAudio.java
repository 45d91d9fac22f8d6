/*
 * Creates the game's sounds and music from asset files. One shared SoundPool, playing at most 20
 * streams at once, backs every sound, while each music track gets its own player.
 */
package drabeza.framework.implementation;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

import drabeza.framework.Audio;
import drabeza.framework.Music;
import drabeza.framework.Sound;

/**
 * Sounds from one SoundPool and music from MediaPlayers, both read from the assets.
 */
public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// The hardware volume keys then change the music stream while this activity is in front.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
	}

	@Override
	public Music newMusic(String filename) {
		try (AssetFileDescriptor descriptor = assets.openFd(filename)) {
			return new AndroidMusic(descriptor);
		} catch (IOException e) {
			// A missing or unreadable asset becomes an unchecked exception naming the file, so
			// callers declare nothing.
			throw new RuntimeException("Couldn't load music '" + filename + "'", e);
		}
	}

	@Override
	public Sound newSound(String filename) {
		try (AssetFileDescriptor descriptor = assets.openFd(filename)) {
			return new AndroidSound(soundPool, soundPool.load(descriptor, 0));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
		}
	}
}
