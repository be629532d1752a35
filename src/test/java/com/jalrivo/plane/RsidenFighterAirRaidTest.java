/*
 * Tests RsidenFighterAirRaid under Robolectric by checking what its calls leave behind: messages
 * the stub libraries log, its private static interstitials read by reflection, started Intents,
 * and toasts. Before every test the time file is deleted, the "setting" preference KEY is set to
 * k1, and a fully set-up activity is built, so each test starts signed in with both ads loaded and
 * no full ad shown yet. Static entry points that post work to the UI thread only take effect after
 * runUiThread idles the main looper.
 */
package com.jalrivo.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RsidenFighterAirRaidTest {
	/**
	 * The file in which read and write keep the value named "time". It lives under the files
	 * folder of the app id os.space.galactic.wars, which differs from the Java package.
	 */
	private static final File TIME = new File("/data/data/os.space.galactic.wars/files/time.txt");
	private ActivityController<RsidenFighterAirRaid> controller;
	private RsidenFighterAirRaid game;

	@Before
	public void start() {
		// Android makes the app's data folder; Robolectric does not.
		TIME.getParentFile().mkdirs();
		// Deleting the file lifts the 30-second wait, so the first showFullAd in a test may show
		// an ad.
		TIME.delete();
		// This is committed before the activity is built because startup reads KEY from these
		// preferences; startsAndStops expects k1.
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("KEY", "k1").commit();
		controller = Robolectric.buildActivity(RsidenFighterAirRaid.class);
		// setup runs create, start, postCreate, resume and visible, so onStart has already
		// connected the client.
		game = controller.setup().get();
	}

	/**
	 * Joins every message logged under the tag, one per line in log order. Tests can then match a
	 * sequence of calls with contains, startsWith or endsWith.
	 */
	private static String logs(String tag) {
		StringBuilder all = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			all.append(item.msg).append('\n');
		return all.toString();
	}

	private static InterstitialAd ad(String name) throws Exception {
		Field field = RsidenFighterAirRaid.class.getDeclaredField(name);
		field.setAccessible(true);
		// get(null) works only because the named field is static.
		return (InterstitialAd) field.get(null);
	}

	private static void runUiThread() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsAndStops() throws Exception {
		assertEquals("k1", game.KEY);
		assertSame(game, RsidenFighterAirRaid.ct);
		assertTrue(ad("mInterstitialAd1").isLoaded() && ad("mInterstitialAd2").isLoaded());
		assertTrue(RsidenFighterAirRaid.isSignedIn());
		// The event hit carries the screen field set before it and is logged just before
		// activityStart.
		assertTrue(logs("EasyTracker").contains("send {&t=event, &ec=HomeApp, &ea=Home-Map, &el=Map} {&cd=HomeScreen}\nactivityStart"));
		assertTrue(logs("ShareData").startsWith("callScripts " + game + "\nInitImoAds 0 RsidenFighterAirRaid true false\n"));
		assertEquals("activateApp\n", logs("AppEventsLogger"));
		// Pausing and then stopping triggers onStop, which disconnects the client, deactivates app
		// events and stops tracking.
		controller.pause().stop();
		assertEquals("activateApp\ndeactivateApp\n", logs("AppEventsLogger"));
		assertTrue(logs("EasyTracker").endsWith("activityStop com.jalrivo.plane.RsidenFighterAirRaid\n"));
		assertFalse(RsidenFighterAirRaid.isSignedIn());
	}

	@Test
	public void eventCarriesItsThreeNames() {
		game.Getvent("Play", "Level-2", "Start");
		assertTrue(logs("EasyTracker").contains("{&t=event, &ec=Play, &ea=Level-2, &el=Start}"));
	}

	@Test
	public void rateOpensTheStorePage() {
		RsidenFighterAirRaid.rateGame();
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=os.space.galactic.wars", intent.getDataString());
		// Comparing getFlags with assertEquals also proves that FLAG_ACTIVITY_NEW_TASK is the only
		// flag set.
		assertEquals(new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity"), intent.getComponent());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
	}

	@Test
	public void moreGamesOpensTheAdsSdkList() {
		RsidenFighterAirRaid.moreGame();
		runUiThread();
		// moreGame first re-initialises the SDK with its last flag true, then asks for the list at
		// position 0.
		assertTrue(logs("ShareData").endsWith("InitImoAds 0 RsidenFighterAirRaid true true\nCallMoreGame false 0\n"));
	}

	@Test
	public void exitFinishes() {
		RsidenFighterAirRaid.exitGame();
		runUiThread();
		assertTrue(game.isFinishing());
	}

	@Test
	public void fullAdsTakeTurnsAtMostEvery30Seconds() throws Exception {
		InterstitialAd first = ad("mInterstitialAd1"), second = ad("mInterstitialAd2");
		RsidenFighterAirRaid.showFullAd();
		assertNotNull(RsidenFighterAirRaid.read("time"));
		// One showFullAd uses up exactly one ad, so whichever is no longer loaded is the one just
		// shown.
		InterstitialAd shown = first.isLoaded() ? second : first;
		assertTrue(first.isLoaded() != second.isLoaded());
		// Within 30 seconds of the saved time the call shows nothing, and the used ad stays
		// unloaded.
		RsidenFighterAirRaid.showFullAd();
		assertFalse(shown.isLoaded());
		TIME.delete();
		// With the wait lifted, the other ad is shown, because the stub logs show only for a
		// loaded ad, and the used one is loaded again.
		RsidenFighterAirRaid.showFullAd();
		assertTrue(shown.isLoaded());
		// Splitting on "show " gives one more piece than there are matches, hence the minus one;
		// loadAd lines never contain that text.
		assertEquals(2, logs("InterstitialAd").split("show ").length - 1);
	}

	@Test
	public void adNotLoadedIsSkippedWithoutSavingTheTime() throws Exception {
		ad("mInterstitialAd1").show();
		ad("mInterstitialAd2").show();
		// With both ads used up, nothing can be shown, so no time may be saved.
		RsidenFighterAirRaid.showFullAd();
		assertNull(RsidenFighterAirRaid.read("time"));
		// This second call does save a time, so the skipped call left a loaded ad behind.
		RsidenFighterAirRaid.showFullAd();
		assertNotNull(RsidenFighterAirRaid.read("time"));
	}

	@Test
	public void waitIs30SecondsInTheFileAndInThePreferences() {
		// The static pair works on the time file and the instance pair on the
		// "timeshowinterstitial" preferences. Each clock is checked on its own.
		assertTrue(RsidenFighterAirRaid.gettimeStatic());
		RsidenFighterAirRaid.savetimeStatic();
		assertFalse(RsidenFighterAirRaid.gettimeStatic());
		// A time written 30000 ms back already counts as past the wait.
		RsidenFighterAirRaid.write(Long.toString(System.currentTimeMillis() - 30000), "time");
		assertTrue(RsidenFighterAirRaid.gettimeStatic());
		assertTrue(game.gettime());
		game.savetime();
		assertFalse(game.gettime());
		game.getSharedPreferences("timeshowinterstitial", Context.MODE_PRIVATE).edit().putLong("time", System.currentTimeMillis() - 30000).commit();
		assertTrue(game.gettime());
	}

	@Test
	public void scoreGoesToTheLeaderboardOnlySignedIn() {
		RsidenFighterAirRaid.pushScore(42);
		controller.pause().stop();
		// After stop disconnects the client, the score 7 is dropped, so only the 42 reaches the
		// log.
		RsidenFighterAirRaid.pushScore(7);
		assertEquals("submitScore " + game.getString(R.string.leaderboard_highscore) + " 42\n", logs("Games"));
	}

	@Test
	public void leaderboardOpensSignedInElseTellsSignInFailed() {
		RsidenFighterAirRaid.globalRank();
		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(5001, started.requestCode);
		assertEquals(game.getString(R.string.leaderboard_highscore), started.intent.getStringExtra("leaderboardId"));
		controller.pause().stop();
		// When signed out, globalRank posts a long toast instead of opening the leaderboard, so
		// the looper must run before the toast is read.
		RsidenFighterAirRaid.globalRank();
		runUiThread();
		assertEquals(game.getString(R.string.gamehelper_sign_in_failed), ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
}
