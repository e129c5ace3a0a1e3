/*
 * Stand-in for the StartApp ad SDK, which is not rebuilt here: the members that the app calls,
 * showing no ad.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

import com.startapp.android.publish.model.AutoInterstitialPreferences;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void showAd() {
	}

	public static void disableSplash() {
	}

	public static void onBackPressed(Activity activity) {
	}

	public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
	}
}
