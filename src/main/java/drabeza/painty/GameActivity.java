/*
 * The Android activity builds the game with the world size from Settings, centers it on the
 * display, and starts on a new PaintScreen.
 */
package drabeza.painty;

import drabeza.framework.Screen;
import drabeza.framework.implementation.AndroidGame;
import drabeza.framework.implementation.DisplayConfiguration;
import drabeza.painty.screens.PaintScreen;

public class GameActivity extends AndroidGame {

	public GameActivity() {
		super(new DisplayConfiguration(Settings.WORLD_WIDTH, Settings.WORLD_HEIGHT, DisplayConfiguration.Layout.Center));
	}

	/**
	 * The first screen of the game
	 */
	@Override
	public Screen getStartScreen() {
		return new PaintScreen(this);
	}
}
