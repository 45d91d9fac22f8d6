package drabeza.painty.objects;

import drabeza.framework.implementation.GameObject;
import drabeza.painty.GameState;

/**
 * Derives from ClearMessageBox; asks the user whether to delete the picture. 
 */
public class DeletePictureMessageBox extends ClearMessageBox {

	public boolean deletePicture = false;

	public DeletePictureMessageBox(String id, int x, int y, int width, int height, 
			GameState gameState) {
		
		super(id, x, y, width, height, gameState, null);
	}

	@Override
	public boolean start() {
		// Reset on every start, including the one that closes the box.
		deletePicture = false;
		return super.start();
	}

	/**
	 * Decides whether to delete the picture or not.
	 */
	@Override
	public void handleClick(GameObject obj, int x, int y) {
		// Does not call super, so clearPicture stays untouched. deletePicture is set after start
		// because start clears it.
		if(obj.id.equalsIgnoreCase(ClearMessageBox.ObjectsIDs.btVerifyClear)) {
			start();
			deletePicture = true;
		} else if(obj.id.equalsIgnoreCase(ClearMessageBox.ObjectsIDs.btCancelClear)) {						
			start();
		}
	}
}
