/*
 * Stand-in for the Play Games services (the game server is not rebuilt here): leaderboards keep one best
 * score per player (the signed-in account) per leaderboard id, in the app's shared preferences, and
 * serve them ranked, a page at a time.
 */
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class d_2 {

    /** The leaderboards of the signed-in account. */
    public static h_2 a(Activity activity, GoogleSignInAccount account) {
        return new h_2(activity, account.getDisplayName());
    }
}
