// Stand-in for Google Mobile Ads' InterstitialAd: no ad service is reached. loadAd makes it loaded; show
// counts the ad as shown and leaves it unloaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private static int sShownCount;
	private String mAdUnitId;
	private boolean mLoaded;

	public InterstitialAd(final Context pContext) {
	}

	public static int getShownCount() {
		return sShownCount;
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	public void loadAd(final AdRequest pAdRequest) {
		this.mLoaded = this.mAdUnitId != null;
	}

	public boolean isLoaded() {
		return this.mLoaded;
	}

	public void show() {
		if (this.mLoaded) {
			sShownCount++;
			this.mLoaded = false;
		}
	}
}
