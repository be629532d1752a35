// Stand-in for the Play services client: connect signs in at once, with no sign-in service.
package com.google.android.gms.common.api;

import android.util.Log;

/**
 * Unlike the real abstract class, this one is built directly with new.
 */
public class GoogleApiClient {
	private boolean connected;

	public void connect() {
		connected = true;
		Log.i("GoogleApiClient", "connect");
	}

	public void disconnect() {
		connected = false;
		Log.i("GoogleApiClient", "disconnect");
	}

	public boolean isConnected() {
		return connected;
	}
}
