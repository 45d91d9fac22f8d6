/*
 * Plays one asset track through a MediaPlayer that is prepared as soon as it is built, so a new
 * track does not count as stopped.
 */
package drabeza.framework.implementation;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import drabeza.framework.Music;

/**
 * A track played by a MediaPlayer from an asset. stop() leaves the player unprepared, and the
 * next play() prepares it again, so a stopped track can be played again.
 */
public class AndroidMusic implements Music {
	MediaPlayer mediaPlayer;
	boolean isPrepared = false;

	public AndroidMusic(AssetFileDescriptor assetDescriptor) {
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
					assetDescriptor.getStartOffset(), assetDescriptor.getLength());
			mediaPlayer.prepare();
			isPrepared = true;
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music", e);
		}
	}

	@Override
	public void play() {
		// A call while the track is playing does nothing, so play can be repeated every frame.
		if (mediaPlayer.isPlaying())
			return;
		try {
			// A MediaPlayer must be prepared again after stop before it can start.
			if (!isPrepared)
				mediaPlayer.prepare();
			isPrepared = true;
			mediaPlayer.start();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't play music", e);
		}
	}

	@Override
	public void stop() {
		mediaPlayer.stop();
		isPrepared = false;
	}

	@Override
	public void pause() {
		// The check keeps pause from being called on a player that is not running.
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	@Override
	public boolean isStopped() {
		return !isPrepared;
	}

	@Override
	public boolean isLooping() {
		return mediaPlayer.isLooping();
	}

	@Override
	public void dispose() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.stop();
		// A released player cannot be used, so no other method may follow dispose.
		mediaPlayer.release();
	}
}
