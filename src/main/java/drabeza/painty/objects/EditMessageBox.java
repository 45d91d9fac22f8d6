package drabeza.painty.objects;

import drabeza.framework.implementation.AnimatedGameObject;
import drabeza.framework.implementation.AnimatedGameObjectEventsListener;
import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;
import drabeza.painty.GameState;

/**
 * Message box that implements its own animation event processing. 
 * If the 'edit' button is pressed the browser edits the picture.
 * If the delete picture button is hit we pop a 'DeletePictureMessageBox' that 
 * verifies the users hit. 
 */
public class EditMessageBox extends HangingToolbar implements AnimatedGameObjectEventsListener {	
	
	PictureBrowser browser;
	DeletePictureMessageBox deleteMsgBox;
	
	public EditMessageBox(String id, int x, int y, int width, int height, 
			PictureBrowser browser, GameState gameState,
			AnimatedGameObjectEventsListener agoListener, 
			DeletePictureMessageBox deleteMsgBox) {
		
		super(id, x, y, width, height, 
			TextureService.get(Assets.PaintScreen.hangingToolbar2), gameState, agoListener);
		
		addButton(new GameObject(ObjectsIDs.btEdit, 5, 52, 
				TextureService.get(Assets.PaintScreen.btEdit[Assets.INDEX_ENABLED]),
				TextureService.get(Assets.PaintScreen.btEdit[Assets.INDEX_TOUCHED]), null, this));
		
		// Despite its ID, this is the delete button; it opens deleteMsgBox instead of clearing.
		addButton(new GameObject(ObjectsIDs.btVerifyClear, 150, 31, 
				TextureService.get(Assets.PaintScreen.btVerifyClear[Assets.INDEX_ENABLED]),
				TextureService.get(Assets.PaintScreen.btVerifyClear[Assets.INDEX_TOUCHED]), null, this));
		
		this.browser = browser;
		this.deleteMsgBox = deleteMsgBox;
		
		playClickSound = false;
		
		// This object processes the deleteMsgBox animation events.
		deleteMsgBox.setListener(this);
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
	 * What to do when one of the buttons in the msgBox is hit. 
	 */
	@Override
	public void handleClick(GameObject obj, int x, int y) {
		super.handleClick(obj, x, y);
		if(obj.id.equalsIgnoreCase(ObjectsIDs.btVerifyClear)) {
			// This box stays disabled while the delete box is up; animationDone enables it again.
			deleteMsgBox.start();
			disable();
		} else if(obj.id.equalsIgnoreCase(ObjectsIDs.btEdit)) {
			browser.editPicture();
			start();
		}
	}

	/**
	 * The deleteMsgBox animation started event. 
	 */
	@Override
	public void animationStarted(AnimatedGameObject obj) {
		// Do nothing.
	}

	
	/**
	 * Once the deleteMsgBox is closed we check whether the user 
	 * really wants to erase the current picture and enable this box again. 
	 */
	@Override
	public void animationDone(AnimatedGameObject obj) {
		// animationDone also fires when the delete box finishes opening. Only the closing is acted
		// on.
		if(deleteMsgBox.isClose()) {
			if(deleteMsgBox.deletePicture) {
				browser.deletePicture();
				// Deleting the last picture also closes this box.
				if(gameState.savedPictures.size() == 0) {
					start();
				}
			}
			
			// Re-enabled whether or not the picture was deleted.
			enable();
		}
	}
	
	private class ObjectsIDs {
		static final String btEdit = "btEdit";
		static final String btVerifyClear = "btVerifyClear";
	}
}
