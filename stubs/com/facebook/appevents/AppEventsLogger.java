// Stand-in for the Facebook SDK's app events: it logs what it is asked.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
	/**
	 * The context is ignored here; the Facebook SDK uses it to record an activation event.
	 */
	public static void activateApp(Context context) {
		Log.i("AppEventsLogger", "activateApp");
	}

	public static void deactivateApp(Context context) {
		Log.i("AppEventsLogger", "deactivateApp");
	}
}
