/*
 * Stand-in for the ad service's request, so that the app's code builds and runs without the ad
 * network. Not the real library.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
