// Stand-in for Google Analytics v3's tracker: each hit is logged with the fields set on it.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class EasyTracker {
	private static EasyTracker instance;
	private final Map<String, String> fields = new LinkedHashMap<>();

	public static EasyTracker getInstance(Context context) {
		if (instance == null)
			instance = new EasyTracker();
		return instance;
	}

	public void set(String key, String value) {
		fields.put(key, value);
	}

	/**
	 * This only logs; the real tracker sends the hit, together with the set fields, to Analytics.
	 */
	public void send(Map<String, String> hit) {
		Log.i("EasyTracker", "send " + hit + " " + fields);
	}

	public void activityStart(Activity activity) {
		Log.i("EasyTracker", "activityStart " + activity.getLocalClassName());
	}

	public void activityStop(Activity activity) {
		Log.i("EasyTracker", "activityStop " + activity.getLocalClassName());
	}
}
