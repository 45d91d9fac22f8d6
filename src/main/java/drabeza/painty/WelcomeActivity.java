package drabeza.painty;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.tapfortap.AdView;
import com.tapfortap.TapForTap;

import drabeza.framework.Screen;
import drabeza.framework.implementation.AndroidGame;
import drabeza.framework.implementation.DisplayConfiguration;
import drabeza.painty.screens.WelcomeScreen;

/**
 * Starts the game in a fixed 320 by 480 world centred on the display. The welcome screen is the
 * first screen, and an ad banner is overlaid at the bottom.
 */
public class WelcomeActivity extends AndroidGame {
		
	public WelcomeActivity() {
		super( new DisplayConfiguration(Settings.WORLD_WIDTH, Settings.WORLD_HEIGHT, DisplayConfiguration.Layout.Center) );
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		// The ad library is given an app id and checked in before any ad view is created.
		TapForTap.setDefaultAppId("YOUR_TAPFORTAP_APP_ID");
	    TapForTap.checkIn(this);

		// Create the ad view in code.	    
	    AdView adView = new AdView(this);
	    
	    // Position the view within the FrameLayout.	    
	    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
	    	FrameLayout.LayoutParams.MATCH_PARENT, 
            (int)(50 * display.yScaling() ),
            Gravity.BOTTOM);

	    // Add the view to the FrameLayout.
	    addContentView(adView, params);    	        
        adView.loadAds();
	}

	@Override
	public Screen getStartScreen() {
		return new WelcomeScreen( this );
	}
	
}
