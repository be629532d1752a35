/*
 * Keeps one static Play Games client tied to the activity lifecycle. onCreate creates it, onStart
 * connects it and onStop disconnects it. Static callers read it at any time, so they can find it
 * null before the first onCreate.
 */
package com.jalrivo.plane.basegameutils;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Holds the Play Games client: built in onCreate and connected while the activity is started.
 * Static, since the game's static calls from native code use it.
 */
public class BaseGameActivity extends Cocos2dxActivity {
	private static GoogleApiClient mGoogleApiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each new activity replaces the shared client, so a recreated activity drops any earlier
		// connection state.
		mGoogleApiClient = new GoogleApiClient();
	}

	@Override
	protected void onStart() {
		super.onStart();
		mGoogleApiClient.connect();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mGoogleApiClient.disconnect();
	}

	public static boolean isSignedIn() {
		// The null check covers static calls made before any onCreate has run.
		return mGoogleApiClient != null && mGoogleApiClient.isConnected();
	}

	public static GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}
}
