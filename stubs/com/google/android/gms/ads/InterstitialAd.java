/*
 * Stand-in for the ad service's full-screen ad. There is no ad network here: no ad ever loads, so
 * isLoaded() is always false and the app goes straight on. Not the real library.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Fetches nothing, unlike the library's loadAd.
	 */
	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void setAdListener(AdListener listener) {
	}

	/**
	 * Shows nothing; there is never a loaded ad.
	 */
	public void show() {
	}
}
