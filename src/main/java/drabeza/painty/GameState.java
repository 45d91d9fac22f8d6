/*
 * Mutable state that the screens share: grid and sound flags, the active brush, picture and
 * drawing, names of saved pictures and file access. The reference fields start out null here.
 */
package drabeza.painty;

import java.util.ArrayList;

import drabeza.framework.FileIO;
import drabeza.framework.implementation.AudioPlayer;

/**
 * State of the game shared by its screens
 */
public class GameState {

	public boolean gridOn = true;
	public int activeDrawing;
	public boolean soundEnabled = true;
	public boolean startedPlayingPaintingMusic = false;

	public FileIO fileIO = null;
	public BrushId activeBrush = null;
	public PictureData activePicture = null;
	public ArrayList<String> savedPictures = null;
	public boolean clearingPicture = false;
	public String pictureFileName = null;

	public void toggleAudio() {
		// Flips the flag and passes the new value to AudioPlayer, so the stored flag and the
		// player's setting stay the same.
		soundEnabled = !soundEnabled;
		AudioPlayer.audioEnabled(soundEnabled);
	}
}
