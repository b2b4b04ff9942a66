/* Stand-in for AdMob's InterstitialAd: it never loads, so it is never shown. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Always false, unlike AdMob's once loaded.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void show() {
	}
}
