/*
 * Stand-in for the ad service's listener, so that the app's code builds and runs without the ad
 * network. Not the real library.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
