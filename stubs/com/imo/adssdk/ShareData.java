// Stand-in for the IMO ads SDK: it logs what it is asked and shows nothing.
package com.imo.adssdk;

import android.content.Context;
import android.util.Log;

public class ShareData {
	public static final int center_pos = 0;

	public static void InitImoAds(Context context, int pos, Class<?> activityClass, boolean first, boolean second) {
		Log.i("ShareData", "InitImoAds " + pos + " " + activityClass.getSimpleName() + " " + first + " " + second);
	}

	public static void callScripts(Context context) {
		Log.i("ShareData", "callScripts " + context);
	}

	public static void CallMoreGame(Context context, boolean flag, int pos) {
		Log.i("ShareData", "CallMoreGame " + flag + " " + pos);
	}
}
