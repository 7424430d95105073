/*
 * Stand-in for the Play Games services (the game server is not rebuilt here): leaderboards keep one best
 * score per player (the signed-in account) per leaderboard id, in the app's shared preferences, and
 * serve them ranked, a page at a time.
 */
package com.google.android.gms.games.d;

import java.util.List;

/** A page of ranked scores. */
public class f extends com.google.android.gms.common.data.a_2<e> {

    public final String leaderboardId;
    /** Where the next page starts. */
    public final int next;

    public f(String leaderboardId, List<e> scores, int next) {
        super(scores);
        this.leaderboardId = leaderboardId;
        this.next = next;
    }
}
