/*
 * Hosts a native game library in an activity and gives the game static entry points to rate the
 * app, open a more-games screen, show full-screen ads, submit scores, open the leaderboard and
 * quit. onCreate stores the activity in a static field, loads two interstitial ads and starts
 * analytics, and the static methods reach the activity only through that field, so they rely on
 * onCreate having run. Interstitials alternate: each show reloads the other ad, and a timestamp
 * file written by savetimeStatic and read by gettimeStatic allows at most one show per 30 seconds.
 */
package com.jalrivo.plane;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.imo.adssdk.ShareData;
import com.jalrivo.plane.basegameutils.BaseGameActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxActivity;

public class RsidenFighterAirRaid extends BaseGameActivity {
	String KEY;
	static Activity activity;
	static Context ct;
	static WindowManager manager;
	private static GetKey getKey;

	static {
		// Loaded when the class is initialized, so the native game code is available before any
		// instance is created.
		System.loadLibrary("game");
	}

	String jfnew = "";
	String jfall = "";

	public Handler mHandler2 = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:

				break;

			}
		}

	};

	@Override
	public void onResume() {

		// ct is assigned in onCreate, which the lifecycle runs before the first onResume.
		ShareData.InitImoAds(ct, ShareData.center_pos, RsidenFighterAirRaid.class, true, false);

		super.onResume();
		// Only on API 11 or later; onPause repeats the same check, so activate and deactivate
		// calls stay paired.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			AppEventsLogger.activateApp(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			AppEventsLogger.deactivateApp(this);
	}
	
	private EasyTracker easyTracker = null;
	
	/**
	 * Called from onCreate; it assigns easyTracker, which EventCheck needs, then sets the screen
	 * name and sends one launch event.
	 */
	public void AddOncreat() {
		easyTracker = EasyTracker.getInstance(this);
		easyTracker.set("&cd", "HomeScreen");
		EventCheck("HomeApp", "Home-Map", "Map");
	}

	public void Getvent(String homeapp, String homemap, String map) {
		easyTracker = EasyTracker.getInstance(this);
		EventCheck(homeapp, homemap, map);

	}

	/**
	 * Relies on easyTracker having been assigned by AddOncreat or Getvent first.
	 */
	public void EventCheck(String your_action, String event_name, String button_name) {
		easyTracker.send(MapBuilder.createEvent(your_action, event_name, button_name, null).build());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Thread() {
			public void run() {
			}
		}.start();
		// Kept static so that the static methods called from the game side can reach this
		// activity.
		activity = this;

		Log.e("onCreate", "TAG");
		manager = getWindowManager();
		SharedPreferences prefs = this.getSharedPreferences("setting", Context.MODE_PRIVATE);
		// Falls back to "0" when no KEY was ever saved.
		KEY = prefs.getString("KEY", "0");
		Log.e("KEY", KEY);
		mInterstitialAd1 = new InterstitialAd(activity);
		mInterstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		mInterstitialAd1.loadAd(adRequest);
		
		mInterstitialAd2 = new InterstitialAd(activity);
		mInterstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Create ad request.
		AdRequest adRequest2 = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		mInterstitialAd2.loadAd(adRequest2);
		
		AddOncreat();

		ct = Cocos2dxActivity.getContext();
		ShareData.callScripts(ct);
	}

	public static void callMoreGame() {
		// Repeats the ads setup from onResume, but with the last flag true, before the more-games
		// screen opens.
		ShareData.InitImoAds(ct, ShareData.center_pos, RsidenFighterAirRaid.class, true, true);
		ShareData.CallMoreGame(ct, false, ShareData.center_pos);

	}

	@Override
	public void onStart() {
		super.onStart();

		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();

		EasyTracker.getInstance(this).activityStop(this);
	}

	public static void rateGame() {
		Log.e("rateGame", "TAG");
		try {
			Uri u = Uri.parse("market://details?id=" + "os.space.galactic.wars");
			Intent it = new Intent(Intent.ACTION_VIEW, u);
			// Targets the store app's browser activity directly; any failure, such as the store
			// app being absent, is caught and ignored, so the call returns silently.
			it.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(it);
		} catch (Exception e) {
		}
	}

	public static void exitGame() {
		// finish is posted to the UI thread because callers may run on the game thread.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				activity.finish();
			}
		});
	}

	public static void moreGame() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				callMoreGame();
			}
		});
	}

	// Ads Full
	private static boolean mShowInterstitialAd1 = false;
	private static InterstitialAd mInterstitialAd1;
	private static InterstitialAd mInterstitialAd2;

	public static void showFullAd() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Nothing is shown within 30 seconds of the last show. For example, the first
				// eligible call shows ad 1 if it is loaded, flips the flag and reloads ad 2, and
				// the next eligible call shows ad 2 and reloads ad 1. The timestamp is saved only
				// when an ad is actually shown, but the flag flips even when nothing was loaded.
				if(gettimeStatic())
				{
					
					if (mShowInterstitialAd1 == false) {
						if (mInterstitialAd1.isLoaded()) {
							mInterstitialAd1.show();
							savetimeStatic();
						}
						mShowInterstitialAd1 = true;
						// Create ad request.
						AdRequest adRequest = new AdRequest.Builder().build();
						mInterstitialAd2.loadAd(adRequest);
					}
					else {
						if (mInterstitialAd2.isLoaded()) {
							mInterstitialAd2.show();
							savetimeStatic();
						}
						mShowInterstitialAd1 = false;
						// Create ad request.
						AdRequest adRequest = new AdRequest.Builder().build();
						mInterstitialAd1.loadAd(adRequest);
					}
				}
			}
		});
	}

	public static void pushScore(int score) {
		// When the player is not signed in, the score is dropped without notice.
		if (isSignedIn())
			Games.Leaderboards.submitScore(getApiClient(), activity.getString(R.string.leaderboard_highscore), score);
	}

	static Handler mHandler = new Handler();

	/**
	 * Opens the leaderboard with request code 5001; otherwise it posts a sign-in-failed toast
	 * through mHandler.
	 */
	public static void globalRank() {
		if (isSignedIn())
			activity.startActivityForResult(
					Games.Leaderboards.getLeaderboardIntent(getApiClient(), activity.getString(R.string.leaderboard_highscore)), 5001);
		else
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, activity.getString(R.string.gamehelper_sign_in_failed), Toast.LENGTH_LONG).show();
				}
			});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public boolean gettime() {
		SharedPreferences prefs = getSharedPreferences("timeshowinterstitial", Context.MODE_PRIVATE);
		long elapsed = System.currentTimeMillis() - prefs.getLong("time", 0L);
		// True once 30 seconds have passed, or when the clock moved backwards; a missing key reads
		// as 0, which makes elapsed large, so the check passes.
		return elapsed >= 30000L || elapsed <= 0L;
	}

	public void savetime() {
		SharedPreferences.Editor editor = getSharedPreferences("timeshowinterstitial", Context.MODE_PRIVATE).edit();
		editor.putLong("time", System.currentTimeMillis());
		editor.commit();
	}

	public static boolean gettimeStatic() {
		long tim;
		String s = read("time");
		long tim1 = 30000L;
		long temptime = System.currentTimeMillis();
		// With no saved time, tim is set to exactly 30000 ms ago, so the check passes; a stamp
		// from 10000 ms ago gives 10000 < 30000, which is false. Non-numeric content makes
		// parseLong throw.
		if (s == null || s.isEmpty()) {
			tim = temptime - tim1;
		} else {
			tim = Long.parseLong(s, 10);
		}

		return (temptime - tim >= tim1);
	}

	public static void savetimeStatic() {
		write(Long.toString(System.currentTimeMillis()), "time");
	}

	/**
	 * Overwrites the file on each call, because FileWriter is opened without append, and creates
	 * the files directory if it is missing. IO errors are printed and swallowed.
	 */
	public static void write(String fcontent, String namefile) {
		try {
			// Check to see if the file exists
			String fpath = "/data/data/" + "os.space.galactic.wars" + "/files/" + namefile + ".txt";

			File file = new File(fpath);
			// If file does not exists, then create it
			File dir = new File("/data/data/" + "os.space.galactic.wars" + "/files");
			if (!dir.exists()) {
				dir.mkdir(); // directory is created;
			}
			if (!file.exists()) {
				file.createNewFile();
			}
			FileWriter fw = new FileWriter(file.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(fcontent);
			bw.close();

			Log.d("Suceess", fcontent);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Joins all lines without separators. It returns null on any IO error, including a missing
	 * file, and gettimeStatic treats that the same as no timestamp.
	 */
	public static String read(String namefile) {

		try {
			StringBuffer output = new StringBuffer();
			String fpath = "/data/data/" + "os.space.galactic.wars" + "/files/" + namefile + ".txt";

			BufferedReader br = new BufferedReader(new FileReader(fpath));
			String line = "";
			while ((line = br.readLine()) != null) {

				output.append(line);

			}
			br.close();

			return output.toString();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;

	}

}
