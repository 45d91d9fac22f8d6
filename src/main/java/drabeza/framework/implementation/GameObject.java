package drabeza.framework.implementation;

import android.graphics.Rect;

import drabeza.framework.Graphics;
import drabeza.framework.Input;

/**
 * A rectangular, touchable sprite with separate draw and touch bounds, and normal, touched and
 * disabled images.
 */
public class GameObject {
	public String id;
	protected int x;
	protected int y;
	protected int width;
	protected int height;
	protected TextureAsset image;
	protected TextureAsset touchedImage;
	protected TextureAsset disabledImage;
	protected GameObjectEventsListener eventsListener;
	protected Rect drawBound = new Rect();
	protected Rect touchBound = new Rect();
	protected boolean visible = true;
	protected boolean enabled = true;
	protected boolean touched = false;
	protected boolean touchdown = false;
	protected Input.TouchEvent lastTouch = null;
	protected boolean lastEnabled = true;
	
	public GameObject(String idRef, int imageX, int imageY,
			  TextureAsset normal,TextureAsset touched,TextureAsset disabled,	
			  GameObjectEventsListener eventsListener) {
		// Size comes from the normal texture region, so normal must not be null here.
		this(idRef, imageX, imageY, normal.width, normal.height, normal, touched, disabled, eventsListener);
	}

	public GameObject(String idRef, int left, int top, int imageW, int imageH,
			   TextureAsset normal, TextureAsset touched, TextureAsset disabled,	
			   GameObjectEventsListener eventsListener) {
		id = idRef;
		this.x = left;
		this.y = top;
		width = imageW;
		height = imageH;
		this.eventsListener = eventsListener;			
		setImages(normal, touched, disabled);		
		drawBound.set(x, y, left + imageW, top + imageH);
		// The touch bound starts as a copy of the draw bound; scale, offsetTouchBound,
		// moveTouchBoundTo and updateDrawBound can make them differ.
		touchBound.set(drawBound);
	}

	public boolean touchTest(Input.TouchEvent touchEvent) {
		// A disabled object never counts as touched, and a touch outside the bound clears touched.
		touched = enabled && touchBound.contains(touchEvent.x, touchEvent.y);
		if(touched)
			try{
				if (touchEvent.type == Input.TouchEvent.TOUCH_DOWN) {
					touchdown = true;
					// Down and drag call the listener directly; with no listener the call ends in
					// the catch below, with touchdown already set.
					eventsListener.handleTouch(this, touchEvent.x, touchEvent.y);
					
				} else if (Input.TouchEvent.TOUCH_DRAGGED == touchEvent.type){
					eventsListener.handleDragging(this, touchEvent.x, touchEvent.y);
					
				} else if (Input.TouchEvent.TOUCH_UP == touchEvent.type){		
					// A click needs an earlier down inside the bound. An up outside leaves
					// touchdown set, so a later up inside still clicks unless notTouched runs.
					if(touchdown && eventsListener != null)
						eventsListener.handleClick(this, touchEvent.x, touchEvent.y);
					 touched = false;
					 touchdown = false;
				}
			}catch(NullPointerException e){				
			}
		// Returns false after an up, even one that produced a click.
		return touched;
	}

	public void show(){
		visible = true;
	}
	
	public void hide(){
		visible = false;
	}
	
	/**
	 * Disabling records the previous state for restoreLastState; disabling twice records false,
	 * and enabling always records true.
	 */
	public void enable(boolean setState) {
		if(setState)
			lastEnabled = true;
		else
			lastEnabled = enabled;		
		enabled = setState;
	}
	
	public void enable() {
		enabled = true;
		lastEnabled = true;
	}
	
	public void disable() {
		lastEnabled = enabled;
		enabled = false;
	}
	
	public void restoreLastState(){
		enabled = lastEnabled;
	}
	
	public void notTouched(){		
		touched = false;
		touchdown = false;
	}
	
	/*
	 *	Inset the drawing and touch bound by dx and dy. Positive dx and dy shrink, negative ones grow. 
	 *	Each side is moved by dx and dy, so the center is preserved. 
	 */
	public void scale(int dx,int dy){
		// Positive values shrink each side; e.g. a 100x40 bound inset by 10,5 becomes 80x30.
		drawBound.inset(dx,dy);		
		touchBound.inset(dx,dy);
	}

	/*
	 * Reset the drawing and touch bound to the stored position, width and height. 
	 */
	public void resetTargetBound() {
		// Discards any scale or offset applied to either bound.
		drawBound.set(x, y, x+ width, y + height);
		touchBound.set(drawBound);
	}
	
	/*
	 * Change the drawing bound to what it should be with top left corner defined by left and top.
	 */
	public void updateDrawBound(int left, int top, int w, int h) {
		this.x = left;
		this.y = top;
		width = w;
		height = h;
		// Only the draw bound changes; the touch bound stays where it was.
		drawBound.set(x, y, x+ width, y + height);		
	}
	
	/*
	 * Move touch bound with top left corner defined by left and top.
	 */	
	public void moveTouchBoundTo(int xTarget, int yTarget){
		// Uses the stored width and height, so a scaled touch bound returns to full size.
		touchBound.set(xTarget, yTarget, xTarget + width, yTarget + height);		
	}

	/*
	 * Move the object, change the touch and drawing bounds to "appear" that it move to xTarget and yTarget.
	 */
	public void moveTo(int xTarget, int yTarget) {
		x = xTarget;
		y = yTarget;
		// Moving rebuilds both bounds, so any earlier scale or offset is lost.
		resetTargetBound();
	}

	public void moveToX(int xTarget) {
		x = xTarget;
		resetTargetBound();
	}
	public void moveToY(int yTarget) {
		y = yTarget;
		resetTargetBound();		
	}	
	/*
	 * Shift the touch and drawing bounds by dx and dy.
	 */
	public void offset(int dx, int dy){
		drawBound.offset(dx, dy);
		touchBound.offset(dx, dy);
	}
	
	/*
	 * Shift only the touch bound by dx and dy.
	 */
	public void offsetTouchBound(int dx, int dy) {
		touchBound.offset(dx, dy);
	}
		
	/*
	 * Set all the images for the object the same. This is the function setImages(normal,null,null) 
	 * 
	 * This makes all the disabled and touch image the same as the normal image. 
	 */
	public void setImages(TextureAsset normal) {
		setImages(normal, null, null);
	}
	
	/*
	 * If touched image is null, use normal image as touched image.
	 * If disabled image is null, use normal image as disabled image.
	 */
	public void setImages(TextureAsset normal, TextureAsset touched, TextureAsset disabled) {
		image = normal;
		touchedImage = (touched == null) ? normal : touched;
		disabledImage = (disabled == null) ? normal : disabled;		
	}

	public void update(float deltaTime) {
		lastTouch = null;
	}
	
	public void dispose(){   
	}

	public void present(Graphics g) {
		// An object disabled while touched still draws its disabled image.
		if (visible) {
			if (enabled) {
				if(touched){
					// The texture region is stretched to the draw bound, so scaling the bound
					// changes the drawn size.
					g.drawPixmap(touchedImage.asset,
						   drawBound.left, drawBound.top,drawBound.width(),drawBound.height(),
						   touchedImage.x,touchedImage.y, touchedImage.width, touchedImage.height);
				}else{
					g.drawPixmap(image.asset,
						   drawBound.left, drawBound.top,drawBound.width(),drawBound.height(),
						   image.x,image.y, image.width, image.height);
				}				
			} else {
				g.drawPixmap(disabledImage.asset, 
						   drawBound.left, drawBound.top, drawBound.width(), drawBound.height(),
						   disabledImage.x, disabledImage.y, disabledImage.width, disabledImage.height);
			}
		}
	}

	/*
	 * Draw this object at relative coordinates (relX,relY). In other words, the x,y coordinate is 
	 * used as an offset. This is usefull of recalculating object position every update just to be able 
	 * to see moving objects all the time. Touched and disabled image behavior remains. 
	 */
	public void presentRelativeTo(Graphics g, int relX, int relY) {
		// relX and relY shift only the drawing; the bounds stay put, so touch testing is
		// unchanged.
		if (visible) {
			if (enabled) {
				if(touched){
					g.drawPixmap(touchedImage.asset,
						   relX + drawBound.left, relY + drawBound.top, drawBound.width(), drawBound.height(),
						   touchedImage.x,touchedImage.y, touchedImage.width, touchedImage.height);
				}else{
					g.drawPixmap(image.asset,
						   relX + drawBound.left, relY + drawBound.top, drawBound.width(), drawBound.height(),
						   image.x,image.y, image.width, image.height);
				}				
			} else {
				g.drawPixmap(disabledImage.asset,
						   relX + drawBound.left, relY + drawBound.top, drawBound.width(), drawBound.height(),
						   disabledImage.x, disabledImage.y, disabledImage.width, disabledImage.height);
			}
		}
	}
	
	public boolean isEnabled(){
		return enabled;
	}
	
	public boolean isVisible(){
		return visible;
	}	
}
