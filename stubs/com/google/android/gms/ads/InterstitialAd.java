// Stand-in for the ad service's interstitial: loadAd loads it at once, show uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// The ad loads at once here, whereas the real ad loads asynchronously.
		loaded = true;
		Log.i("InterstitialAd", "loadAd " + adUnitId);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded)
			Log.i("InterstitialAd", "show " + adUnitId);
		loaded = false;
	}
}
