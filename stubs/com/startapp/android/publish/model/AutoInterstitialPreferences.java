/*
 * Stand-in for the StartApp ad SDK, which is not rebuilt here: the members that the app calls,
 * showing no ad.
 */
package com.startapp.android.publish.model;

public class AutoInterstitialPreferences {

	public AutoInterstitialPreferences setActivitiesBetweenAds(int activities) {
		return this;
	}
}
