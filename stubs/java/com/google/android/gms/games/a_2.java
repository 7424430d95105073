/*
 * Stand-in for the Play Games services (the game server is not rebuilt here): leaderboards keep one best
 * score per player (the signed-in account) per leaderboard id, in the app's shared preferences, and
 * serve them ranked, a page at a time.
 */
package com.google.android.gms.games;

public class a_2<T> {

    private final T data;

    public a_2(T data) {
        this.data = data;
    }

    public T a() {
        return data;
    }
}
