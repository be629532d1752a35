// Stand-in for Play Games' leaderboards: scores are logged, the leaderboard screen is an Intent
// that carries its id.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	public static final Leaderboard Leaderboards = new Leaderboard();

	public static class Leaderboard {
		public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			// Unlike Play Games, this never checks that the client is connected.
			Log.i("Games", "submitScore " + leaderboardId + " " + score);
		}

		public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
		}
	}
}
