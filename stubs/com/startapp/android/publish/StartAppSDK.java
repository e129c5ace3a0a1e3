/*
 * Stand-in for the StartApp ad SDK, which is not rebuilt here: the members that the app calls,
 * showing no ad.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String appId, boolean returnAds) {
	}
}
