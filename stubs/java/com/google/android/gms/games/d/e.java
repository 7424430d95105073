/*
 * Stand-in for the Play Games services (the game server is not rebuilt here): leaderboards keep one best
 * score per player (the signed-in account) per leaderboard id, in the app's shared preferences, and
 * serve them ranked, a page at a time.
 */
package com.google.android.gms.games.d;

public class e {

    private final long rank;
    private final String holderName;
    private final long score;

    public e(long rank, String holderName, long score) {
        this.rank = rank;
        this.holderName = holderName;
        this.score = score;
    }

    public long X() {
        return rank;
    }

    public String da() {
        return holderName;
    }

    public long ia() {
        return score;
    }
}
