/*
 * Stand-in for the TapForTap ad service, which no package registry serves. It keeps the app id
 * and contacts no server.
 */
package com.tapfortap;

import android.content.Context;

public class TapForTap {
	static String appId;

	public static void setDefaultAppId(String id) {
		appId = id;
	}

	/**
	 * The real service reports the app's start to its server; the stand-in does nothing.
	 */
	public static void checkIn(Context context) {
	}
}
