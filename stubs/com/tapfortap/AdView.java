/*
 * Stand-in for the TapForTap ad banner, which no package registry serves. It loads no ads and
 * shows a plain grey banner where the ads would be.
 */
package com.tapfortap;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void loadAds() {
		setBackgroundColor(Color.LTGRAY);
	}
}
