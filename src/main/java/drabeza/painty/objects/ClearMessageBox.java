/*
 * Hanging message box with a verify button and a cancel button, both reporting their clicks back
 * to this box. Either button calls start() again to run the box's animation once more; verify also
 * sets clearPicture first so the caller can tell which was chosen.
 */
package drabeza.painty.objects;

import drabeza.framework.implementation.AnimatedGameObjectEventsListener;
import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;
import drabeza.painty.GameState;

/**
 * Pops up the clear picture message box.
 */
public class ClearMessageBox extends HangingToolbar  {
	
	// Used to see if the user hit the 'yes, clear the screen' button.
	public boolean clearPicture = false;

	public ClearMessageBox(String id, int x, int y, int width, int height, GameState gameState, 
					AnimatedGameObjectEventsListener agoListener) {
		
		super(id, x, y, width, height, TextureService.get(Assets.PaintScreen.hangingToolbar), gameState, agoListener);
		
		addButton(new GameObject(ObjectsIDs.btVerifyClear, 15, 31,
				TextureService.get(Assets.PaintScreen.btVerifyClear[Assets.INDEX_ENABLED]),
				TextureService.get(Assets.PaintScreen.btVerifyClear[Assets.INDEX_TOUCHED]),
				null, this));
		addButton(new GameObject(ObjectsIDs.btCancelClear, 134, 31, 
				TextureService.get(Assets.PaintScreen.btCancelClear[Assets.INDEX_ENABLED]),
				TextureService.get(Assets.PaintScreen.btCancelClear[Assets.INDEX_TOUCHED]),
				null, this));

		// The base click sound is switched off for this box's buttons.
		playClickSound = false;
	}
	
	@Override
	public void enable() {
		super.enable();
	}
	
	@Override
	public boolean start() {
		return super.start();
	}
	
	/**
	 * What to do each time a button is clicked.
	 */
	@Override
	public void handleClick(GameObject obj, int x, int y) {
		super.handleClick(obj, x, y);
		// Ids are compared ignoring case; clicks on any other object only pass through the base
		// handler.
		if(obj.id.equalsIgnoreCase(ObjectsIDs.btVerifyClear)) {
			clearPicture = true;
			start();
		} else if(obj.id.equalsIgnoreCase(ObjectsIDs.btCancelClear)) {						
			start();
		}
	}

	/**
	 * Protected so DeletePictureMessageBox can match the same two buttons by id.
	 */
	protected class ObjectsIDs {
		static final String btVerifyClear = "btVerifyClear";
		static final String btCancelClear = "btCancelClear";
	}
}
