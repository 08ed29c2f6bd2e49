/*
 * Stand-in for the ad network's AdListener (stubs/): the ad service is not part of this app.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
