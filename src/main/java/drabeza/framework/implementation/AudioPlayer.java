/*
 * Static gate for playback: one shared audioEnabled flag decides whether each play call reaches
 * the Sound or Music, and Sound plays at volume 1 unless a volume is given.
 */
package drabeza.framework.implementation;

import drabeza.framework.Music;
import drabeza.framework.Sound;

public class AudioPlayer {
	protected static boolean audioEnabled = true;
	
	protected AudioPlayer() {
	}
	
	public static void audioEnabled(boolean setState){
		audioEnabled = setState;
	}
	public static void play(Sound sound){
		if(audioEnabled)
			sound.play(1);
	}
	public static void play(Sound sound, float volume){
		if(audioEnabled)
			sound.play(volume);
	}
	public static void play(Music music){
		if(audioEnabled)
			music.play();
	}
}
