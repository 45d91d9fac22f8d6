/*
 * Loads the game's images, sounds and music into static fields, then cuts the images into
 * rectangular regions that load passes to TextureService.set under the string keys declared in the
 * nested classes. load must run before any key or field is used, and it creates each pixmap before
 * building the regions that read from it. dispose first calls TextureService.clear, then releases
 * each loaded resource. Button keys come in three-entry arrays that are indexed by the INDEX_
 * constants.
 */
package drabeza.painty;

import drabeza.framework.Audio;
import drabeza.framework.Graphics;
import drabeza.framework.Music;
import drabeza.framework.Pixmap;
import drabeza.framework.Sound;
import drabeza.framework.implementation.TextureAsset;
import drabeza.framework.implementation.TextureService;
import drabeza.framework.implementation.TextureStripAsset;

public class Assets {

	/**
	 * Keys for the welcome screen. Each button array lists its enabled, touched and disabled keys
	 * in that order, matching INDEX_ENABLED, INDEX_TOUCHED and INDEX_DISABLED.
	 */
	public static class WelcomeScreen {

		public static final String background = "ws_bg";
		public static final String aboutInfo = "ws_aboutInfo";

		public static final String[] soundOn = { "ws_soundon", "ws_soundontouched",
			"ws_soundondisabled"
		};

		public static final String[] soundOff = { "ws_soundoff", "ws_soundofftouched",
			"ws_soundoffdisabled"
		};

		public static final String[] about = { "ws_about", "ws_abouttouched", "ws_aboutdisabled"
		};

		public static final String[] start = { "ws_start", "ws_starttouched", "ws_startdisabled"
		};
	}

	/**
	 * Keys for the painting screen. The arrays with null in the disabled slot (btVerifyClear,
	 * btCancelClear and btEdit) get only two regions in load, so no disabled key exists for those
	 * buttons.
	 */
	public static class PaintScreen {

		public static final String grid = "ps_grid29x45";
		public static final String screenBackground = "ps_screenbg";
		public static final String pictureDefaultBackground = "ps_picturedefaultbg";
		public static final String pictureTestBackground = "ps_picturetestbg";
		public static final String clearAnimation = "ps_clearanim";
		public static final String colorsToolbar = "ps_colorstb";
		public static final String eraseToolbar = "ps_erasetb";
		public static final String drawingToolbar = "ps_drawingtb";
		public static final String hangingToolbar = "ps_hangingtb";
		public static final String hangingToolbar2 = "ps_hangingtb2";
		public static final String highlightButton = "ps_hightlight";

		public static final String[] btGridOn = { "ps_btgridon", "ps_btgridontouched",
			"ps_btgridondisabled"
		};

		public static final String[] btGridOff = { "ps_btgridoff", "ps_btgridofftouched",
			"ps_btgridoffdisabled"
		};

		public static final String[] btColors = { "ps_btcolors", "ps_btcolorstouched",
			"ps_btcolorsdisabled"
		};

		public static final String[] btColorsClose = { "ps_btcolorsoff",
			"ps_btcolorsofftouched", "ps_btcolorsoffdisabled"
		};

		public static final String[] btUndo = { "ps_btundo", "ps_btundotouched",
			"ps_btundodisabled"
		};

		public static final String[] btRedo = { "ps_btredo", "ps_btredotouched",
			"ps_btredodisabled"
		};

		public static final String[] btErase = { "ps_bterase", "ps_bterasetouched",
			"ps_bterasedisabled"
		};

		public static final String[] btEraseClose = { "ps_bteraseclose",
			"ps_bteraseclosetouched", "ps_bteraseclosedisabled"
		};

		// No disabled state
		public static final String[] btVerifyClear = { "ps_btverifyclear",
			"ps_btverifycleartouched", null
		};

		public static final String[] btCancelClear = { "ps_btcancelclear",
			"ps_btcancelcleartouched", null
		};

		public static final String[] btDrawing = { "ps_btdrawing", "ps_btdrawingtouched",
			"ps_btdrawingdisabled"
		};

		public static final String[] btDrawingClose = { "ps_btdrawingoff",
			"ps_btdrawingofftouched", "ps_btdrawingoffdisabled"
		};

		public static final String[] btBrowse = { "ps_btbrowse", "ps_btbrowsetouched",
			"ps_btbrowsedisabled"
		};

		public static final String[] btBrowseClose = { "ps_btbrowseoff",
			"ps_btbrowseofftouched", "ps_btbrowseoffdisabled"
		};

		public static final String[] btEdit = { "ps_btedit", "ps_btedittouched", null
		};

		public static final String[] btSave = { "ps_btsave", "ps_btsavetouched",
			"ps_btsavedisabled"
		};

		/**
		 * Fourteen picture keys. load fills them from three sheets, with five pictures on the
		 * first, five on the second and four on the third.
		 */
		public static final String[] drawings = {
			"drawing_01", "drawing_02", "drawing_03", "drawing_04",
			"drawing_05", "drawing_06", "drawing_07", "drawing_08", "drawing_09",
			"drawing_10", "drawing_11", "drawing_12", "drawing_13", "drawing_14"
		};
	}

	public static class Brushes {

		/**
		 * This is the same string as PaintScreen.colorsToolbar, so both names look up the one
		 * region that load sets for the colors toolbar.
		 */
		public static final String colorToolbar = "ps_colorstb";

		/**
		 * Index 0 is the empty-brush toolbar, and indexes 1 to 15 match brushes by position. The
		 * loop in load reads both arrays with a bound taken from brushes.length, so the two arrays
		 * must keep equal length.
		 */
		public static final String[] brushToolbars = {
			"brushtb_empty", "brushtb_01", "brushtb_02", "brushtb_03", "brushtb_04",
			"brushtb_05", "brushtb_06", "brushtb_07", "brushtb_08", "brushtb_09",
			"brushtb_10", "brushtb_11", "brushtb_12", "brushtb_13", "brushtb_14",
			"brushtb_15"
		};

		public static final String[] brushes = {
			"brush_empty", "brush_01", "brush_02", "brush_03", "brush_04",
			"brush_05", "brush_06", "brush_07", "brush_08", "brush_09", "brush_10",
			"brush_11", "brush_12", "brush_13", "brush_14", "brush_15"
		};
	}

	/**
	 * Positions inside every three-entry button key array.
	 */
	public static final int INDEX_ENABLED = 0;
	public static final int INDEX_TOUCHED = 1;
	public static final int INDEX_DISABLED = 2;

	/**
	 * Source sheets. Each TextureAsset built in load is given one of these pixmaps, so a sheet
	 * must be loaded before the regions that use it are created.
	 */
	public static Pixmap welcomeScreen;
	public static Pixmap about;
	public static Pixmap paintScreen;
	public static Pixmap clear;
	public static Pixmap brushes;
	public static Pixmap toolbars;
	public static Pixmap drawings1;
	public static Pixmap drawings2;
	public static Pixmap drawings3;

	public static Sound soundClick;
	public static Sound soundWhoosh;
	public static Sound soundMagic;
	public static Sound soundClear;
	public static Sound soundPageFlip;

	public static Music musicWelcome;
	public static Music musicPainting;

	public static void load(Graphics graphics, Audio audio) {

		// Welcome screen
		welcomeScreen = graphics.newPixmap("image/welcome_screen.png", Graphics.PixmapFormat.RGB565);
		about = graphics.newPixmap("image/about.png", Graphics.PixmapFormat.RGB565);

		// The background is the left 320x480 block of the welcome sheet, and the button images lie
		// to its right, starting at x=320.
		TextureService.set(WelcomeScreen.background, new TextureAsset(welcomeScreen, 0, 0, 320,
		                                                              480));
		TextureService.set(WelcomeScreen.aboutInfo, new TextureAsset(about));

		// The enabled about button is a TextureStripAsset. Its extra size and count arguments are
		// passed exactly as written.
		TextureService.set(WelcomeScreen.about[INDEX_ENABLED], new TextureStripAsset(
			welcomeScreen, 320, 0, 128, 128, 16, 16, 8, 8));
		// Welcome buttons use three columns: enabled at x=320 (128 px), touched at x=448 (140 px)
		// and disabled at x=588 (128 px). Touched rows step by 140 (y=0, 140, 280), while the
		// other columns step by 128 (y=0, 128, 256), which is why the y values differ between
		// states.
		TextureService.set(WelcomeScreen.about[INDEX_TOUCHED], new TextureAsset(welcomeScreen, 448,
		                                                                        0, 140, 140));
		TextureService.set(WelcomeScreen.about[INDEX_DISABLED], new TextureAsset(welcomeScreen,
		                                                                         588, 0, 128,
		                                                                         128));

		TextureService.set(WelcomeScreen.soundOn[INDEX_ENABLED], new TextureAsset(welcomeScreen,
		                                                                          320, 128, 128,
		                                                                          128));
		TextureService.set(WelcomeScreen.soundOn[INDEX_TOUCHED], new TextureAsset(welcomeScreen,
		                                                                          448, 140, 140,
		                                                                          140));
		TextureService.set(WelcomeScreen.soundOn[INDEX_DISABLED], new TextureAsset(welcomeScreen,
		                                                                           588, 128, 128,
		                                                                           128));

		TextureService.set(WelcomeScreen.soundOff[INDEX_ENABLED], new TextureAsset(welcomeScreen,
		                                                                           320, 256, 128,
		                                                                           128));
		TextureService.set(WelcomeScreen.soundOff[INDEX_TOUCHED], new TextureAsset(welcomeScreen,
		                                                                           448, 280, 140,
		                                                                           140));
		TextureService.set(WelcomeScreen.soundOff[INDEX_DISABLED], new TextureAsset(welcomeScreen,
		                                                                            588, 256, 128,
		                                                                            128));

		// Start images are 64x64. The enabled image sits at (320,384), the touched image beside it
		// at (384,384), and the disabled image in the disabled column at (588,384).
		TextureService.set(WelcomeScreen.start[INDEX_ENABLED], new TextureAsset(welcomeScreen, 320,
		                                                                        384, 64, 64));
		TextureService.set(WelcomeScreen.start[INDEX_TOUCHED], new TextureAsset(welcomeScreen, 384,
		                                                                        384, 64, 64));
		TextureService.set(WelcomeScreen.start[INDEX_DISABLED], new TextureAsset(welcomeScreen,
		                                                                         588, 384, 64, 64));

		// Paint screen
		paintScreen = graphics.newPixmap("image/paint_screen.png", Graphics.PixmapFormat.RGB565);
		// Every sheet is loaded in RGB565, the same as the welcome images, so none of them keeps
		// an alpha channel in that format.
		clear = graphics.newPixmap("image/clear.png", Graphics.PixmapFormat.RGB565);
		toolbars = graphics.newPixmap("image/toolbars.png", Graphics.PixmapFormat.RGB565);
		drawings1 = graphics.newPixmap("image/drawings_1.png", Graphics.PixmapFormat.RGB565);
		drawings2 = graphics.newPixmap("image/drawings_2.png", Graphics.PixmapFormat.RGB565);
		drawings3 = graphics.newPixmap("image/drawings_3.png", Graphics.PixmapFormat.RGB565);

		// The grid and the default picture background share the 285x450 size of every drawing
		// region, so they line up with the picture one to one. The grid comes from x=320 and the
		// background from the sheet origin.
		TextureService.set(PaintScreen.grid, new TextureAsset(paintScreen, 320, 0, 285, 450));
		TextureService.set(PaintScreen.screenBackground,
		                   new TextureAsset(paintScreen, 0, 0, 320, 480));
		TextureService.set(PaintScreen.pictureDefaultBackground,
		                   new TextureAsset(paintScreen, 0, 0, 285, 450));
		TextureService.set(PaintScreen.clearAnimation, new TextureAsset(clear));

		// Paint-screen buttons are 30x30. Columns x=605, 635 and 665 hold the enabled, touched and
		// disabled images, and each button's row sits 30 px below the previous one. For example,
		// btGridOff is at y=0, btGridOn at y=30 and btUndo at y=120. Adding a button means taking
		// the next row, y=390.
		TextureService.set(PaintScreen.btGridOn[INDEX_ENABLED],
		                   new TextureAsset(paintScreen, 605, 30, 30, 30));
		TextureService.set(PaintScreen.btGridOn[INDEX_TOUCHED],
		                   new TextureAsset(paintScreen, 635, 30, 30, 30));
		TextureService.set(PaintScreen.btGridOn[INDEX_DISABLED],
		                   new TextureAsset(paintScreen, 665, 30, 30, 30));

		TextureService.set(PaintScreen.btGridOff[INDEX_ENABLED],
		                   new TextureAsset(paintScreen, 605, 0, 30, 30));
		TextureService.set(PaintScreen.btGridOff[INDEX_TOUCHED],
		                   new TextureAsset(paintScreen, 635, 0, 30, 30));
		TextureService.set(PaintScreen.btGridOff[INDEX_DISABLED],
		                   new TextureAsset(paintScreen, 665, 0, 30, 30));

		TextureService.set(PaintScreen.btColors[INDEX_ENABLED],
		                   new TextureAsset(paintScreen, 605, 60, 30, 30));
		TextureService.set(PaintScreen.btColors[INDEX_TOUCHED],
		                   new TextureAsset(paintScreen, 635, 60, 30, 30));
		TextureService.set(PaintScreen.btColors[INDEX_DISABLED],
		                   new TextureAsset(paintScreen, 665, 60, 30, 30));

		TextureService.set(PaintScreen.btColorsClose[INDEX_ENABLED],
		                   new TextureAsset(paintScreen, 605, 90, 30, 30));
		TextureService.set(PaintScreen.btColorsClose[INDEX_TOUCHED],
		                   new TextureAsset(paintScreen, 635, 90, 30, 30));
		TextureService.set(PaintScreen.btColorsClose[INDEX_DISABLED],
		                   new TextureAsset(paintScreen, 665, 90, 30, 30));

		TextureService.set(PaintScreen.btUndo[INDEX_ENABLED],
		                   new TextureAsset(paintScreen, 605, 120, 30, 30));
		TextureService.set(PaintScreen.btUndo[INDEX_TOUCHED],
		                   new TextureAsset(paintScreen, 635, 120, 30, 30));
		TextureService.set(PaintScreen.btUndo[INDEX_DISABLED],
		                   new TextureAsset(paintScreen, 665, 120, 30, 30));

		TextureService.set(PaintScreen.btRedo[INDEX_ENABLED],
		                   new TextureAsset(paintScreen, 605, 150, 30, 30));
		TextureService.set(PaintScreen.btRedo[INDEX_TOUCHED],
		                   new TextureAsset(paintScreen, 635, 150, 30, 30));
		TextureService.set(PaintScreen.btRedo[INDEX_DISABLED],
		                   new TextureAsset(paintScreen, 665, 150, 30, 30));

		TextureService.set(PaintScreen.btErase[INDEX_ENABLED],
		                   new TextureAsset(paintScreen, 605, 180, 30, 30));
		TextureService.set(PaintScreen.btErase[INDEX_TOUCHED],
		                   new TextureAsset(paintScreen, 635, 180, 30, 30));
		TextureService.set(PaintScreen.btErase[INDEX_DISABLED],
		                   new TextureAsset(paintScreen, 665, 180, 30, 30));

		TextureService.set(PaintScreen.btEraseClose[INDEX_ENABLED],
		                   new TextureAsset(paintScreen, 605, 210, 30, 30));
		TextureService.set(PaintScreen.btEraseClose[INDEX_TOUCHED],
		                   new TextureAsset(paintScreen, 635, 210, 30, 30));
		TextureService.set(PaintScreen.btEraseClose[INDEX_DISABLED],
		                   new TextureAsset(paintScreen, 665, 210, 30, 30));

		TextureService.set(PaintScreen.btSave[INDEX_ENABLED],
		                   new TextureAsset(paintScreen, 605, 240, 30, 30));
		TextureService.set(PaintScreen.btSave[INDEX_TOUCHED],
		                   new TextureAsset(paintScreen, 635, 240, 30, 30));
		TextureService.set(PaintScreen.btSave[INDEX_DISABLED],
		                   new TextureAsset(paintScreen, 665, 240, 30, 30));

		TextureService.set(PaintScreen.btDrawing[INDEX_ENABLED],
		                   new TextureAsset(paintScreen, 605, 270, 30, 30));
		TextureService.set(PaintScreen.btDrawing[INDEX_TOUCHED],
		                   new TextureAsset(paintScreen, 635, 270, 30, 30));
		TextureService.set(PaintScreen.btDrawing[INDEX_DISABLED],
		                   new TextureAsset(paintScreen, 665, 270, 30, 30));

		TextureService.set(PaintScreen.btDrawingClose[INDEX_ENABLED],
		                   new TextureAsset(paintScreen, 605, 300, 30, 30));
		TextureService.set(PaintScreen.btDrawingClose[INDEX_TOUCHED],
		                   new TextureAsset(paintScreen, 635, 300, 30, 30));
		TextureService.set(PaintScreen.btDrawingClose[INDEX_DISABLED],
		                   new TextureAsset(paintScreen, 665, 300, 30, 30));

		TextureService.set(PaintScreen.btBrowse[INDEX_ENABLED],
		                   new TextureAsset(paintScreen, 605, 330, 30, 30));
		TextureService.set(PaintScreen.btBrowse[INDEX_TOUCHED],
		                   new TextureAsset(paintScreen, 635, 330, 30, 30));
		TextureService.set(PaintScreen.btBrowse[INDEX_DISABLED],
		                   new TextureAsset(paintScreen, 665, 330, 30, 30));

		TextureService.set(PaintScreen.btBrowseClose[INDEX_ENABLED],
		                   new TextureAsset(paintScreen, 605, 360, 30, 30));
		TextureService.set(PaintScreen.btBrowseClose[INDEX_TOUCHED],
		                   new TextureAsset(paintScreen, 635, 360, 30, 30));
		TextureService.set(PaintScreen.btBrowseClose[INDEX_DISABLED],
		                   new TextureAsset(paintScreen, 665, 360, 30, 30));

		// The highlight strip starts at y=480, just below the 480-high screen background, and
		// spans 720 px. Its remaining arguments are passed as given.
		TextureService.set(PaintScreen.highlightButton, new TextureStripAsset(paintScreen, 0, 480,
		                                                                      720, 30, 30, 30, 1,
		                                                                      24));

		// The brush sheet is loaded here, before the loop below cuts regions from it.
		brushes = graphics.newPixmap("image/brushes.png", Graphics.PixmapFormat.RGB565);

		// Toolbar columns are 30 wide on the brush sheet and 35 wide on the toolbars sheet. Brush
		// strokes are 225 long.
		final int brushesToolbarWidth1 = 30;
		final int brushesLength = 225;
		final int brushesToolbarWidth2 = 35;

		// A "null" texture to draw in place of an empty brush
		TextureService.set(Brushes.brushToolbars[0], new TextureAsset(toolbars, 105, 0,
		                                                              brushesToolbarWidth2, 450));
		// The loop runs brushes.length - 1 = 15 times and fills keys 1 to 15. For i=2,
		// brushToolbars[3] takes x=60 with width 30 and height 450. brushes[3] takes
		// y=450+2*15=480, a 225x15 strip lying below the 450-high toolbar columns.
		for (int i = 0; i < Brushes.brushes.length - 1; i++) {
			TextureService.set(Brushes.brushToolbars[i + 1],
			                   new TextureAsset(brushes, i * brushesToolbarWidth1, 0,
			                                    brushesToolbarWidth1, 450));
			TextureService.set(Brushes.brushes[i + 1],
			                   new TextureAsset(brushes, 0, 450 + i * 15, brushesLength,
			                                    15));
		}
		TextureService.set(PaintScreen.colorsToolbar,
		                   new TextureAsset(toolbars, 0, 0, brushesToolbarWidth2, 450));
		TextureService.set(PaintScreen.eraseToolbar,
		                   new TextureAsset(toolbars, 35, 0, brushesToolbarWidth2, 450));
		TextureService.set(PaintScreen.drawingToolbar,
		                   new TextureAsset(toolbars, 70, 0, brushesToolbarWidth2, 450));

		// The two hanging toolbars sit side by side at x=160 and x=385, each 225x141. The clear
		// and edit buttons lie beneath them, starting at y=141.
		TextureService.set(PaintScreen.hangingToolbar,
		                   new TextureAsset(toolbars, 160, 0, 225, 141));
		TextureService.set(PaintScreen.hangingToolbar2,
		                   new TextureAsset(toolbars, 385, 0, 225, 141));

		// Verify and cancel buttons are 76x96, with enabled at x=160 and touched at x=236. Verify
		// sits at y=141 and cancel at y=237 (141+96). Only the enabled and touched slots are set.
		TextureService.set(PaintScreen.btVerifyClear[INDEX_ENABLED],
		                   new TextureAsset(toolbars, 160, 141, 76, 96));
		TextureService.set(PaintScreen.btVerifyClear[INDEX_TOUCHED],
		                   new TextureAsset(toolbars, 236, 141, 76, 96));

		TextureService.set(PaintScreen.btCancelClear[INDEX_ENABLED],
		                   new TextureAsset(toolbars, 160, 237, 76, 96));
		TextureService.set(PaintScreen.btCancelClear[INDEX_TOUCHED],
		                   new TextureAsset(toolbars, 236, 237, 76, 96));

		// The edit button's 60x60 images start under the second hanging toolbar, with enabled at
		// x=385 and touched at x=445.
		TextureService.set(PaintScreen.btEdit[INDEX_ENABLED],
		                   new TextureAsset(toolbars, 385, 141, 60, 60));
		TextureService.set(PaintScreen.btEdit[INDEX_TOUCHED],
		                   new TextureAsset(toolbars, 445, 141, 60, 60));

		// Pictures are 285 wide but step by 286, which leaves a 1 px gap between them. The n-th
		// picture on a sheet starts at x=n*286, so the fifth is at 1144.
		TextureService.set(PaintScreen.drawings[0],
		                   new TextureAsset(drawings1, 0, 0, 285, 450));
		TextureService.set(PaintScreen.drawings[1],
		                   new TextureAsset(drawings1, 286, 0, 285, 450));
		TextureService.set(PaintScreen.drawings[2],
		                   new TextureAsset(drawings1, 572, 0, 285, 450));
		TextureService.set(PaintScreen.drawings[3],
		                   new TextureAsset(drawings1, 858, 0, 285, 450));
		TextureService.set(PaintScreen.drawings[4], new TextureAsset(drawings1, 1144, 0,
		                                                             285, 450));

		TextureService.set(PaintScreen.drawings[5],
		                   new TextureAsset(drawings2, 0, 0, 285, 450));
		TextureService.set(PaintScreen.drawings[6],
		                   new TextureAsset(drawings2, 286, 0, 285, 450));
		TextureService.set(PaintScreen.drawings[7],
		                   new TextureAsset(drawings2, 572, 0, 285, 450));
		TextureService.set(PaintScreen.drawings[8],
		                   new TextureAsset(drawings2, 858, 0, 285, 450));
		TextureService.set(PaintScreen.drawings[9], new TextureAsset(drawings2, 1144, 0,
		                                                             285, 450));

		// The third sheet holds only four pictures, drawings[10] to drawings[13], ending at x=858.
		TextureService.set(PaintScreen.drawings[10],
		                   new TextureAsset(drawings3, 0, 0, 285, 450));
		TextureService.set(PaintScreen.drawings[11],
		                   new TextureAsset(drawings3, 286, 0, 285, 450));
		TextureService.set(PaintScreen.drawings[12],
		                   new TextureAsset(drawings3, 572, 0, 285, 450));
		TextureService.set(PaintScreen.drawings[13],
		                   new TextureAsset(drawings3, 858, 0, 285, 450));

		// Short effects are created through newSound, while the two longer tracks below use
		// newMusic.
		soundClick = audio.newSound("sound/click.ogg");
		soundWhoosh = audio.newSound("sound/whoosh.ogg");
		soundMagic = audio.newSound("sound/magic.ogg");
		soundClear = audio.newSound("sound/clear.ogg");
		soundPageFlip = audio.newSound("sound/page_flip.ogg");

		musicWelcome = audio.newMusic("sound/welcome.ogg");
		musicPainting = audio.newMusic("sound/painting_loop.ogg");
		// Both music tracks are set to loop right after they are created.
		musicWelcome.setLooping(true);
		musicPainting.setLooping(true);

	}

	/**
	 * Calls TextureService.clear before disposing the pixmaps that the cleared regions were built
	 * from. The null checks let dispose run even if load never ran or stopped part way. Fields are
	 * not set back to null here, so a later load must assign them again.
	 */
	public static void dispose() {

		TextureService.clear();

		if (welcomeScreen != null) {
			welcomeScreen.dispose();
		}

		if (about != null) {
			about.dispose();
		}

		if (paintScreen != null) {
			paintScreen.dispose();
		}

		if (clear != null) {
			clear.dispose();
		}

		if (toolbars != null) {
			toolbars.dispose();
		}

		if (brushes != null) {
			brushes.dispose();
		}

		if (drawings1 != null) {
			drawings1.dispose();
		}

		if (drawings2 != null) {
			drawings2.dispose();
		}

		if (drawings3 != null) {
			drawings3.dispose();
		}

		if (musicWelcome != null) {
			musicWelcome.dispose();
		}

		if (musicPainting != null) {
			musicPainting.dispose();
		}

		if (soundClick != null) {
			soundClick.dispose();
		}

		if (soundWhoosh != null) {
			soundWhoosh.dispose();
		}

		if (soundMagic != null) {
			soundMagic.dispose();
		}

		if (soundClear != null) {
			soundClear.dispose();
		}

		if (soundPageFlip != null) {
			soundPageFlip.dispose();
		}
	}
}
