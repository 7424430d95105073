/*
 * Stand-in for the Play Games services (the game server is not rebuilt here): leaderboards keep one best
 * score per player (the signed-in account) per leaderboard id, in the app's shared preferences, and
 * serve them ranked, a page at a time.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import c.e.b.c.h.i;

import com.google.android.gms.games.d.e;
import com.google.android.gms.games.d.f;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class h_2 {

    /** The scores that one load gives. */
    public static class a_2 {

        private final f scores;

        a_2(f scores) {
            this.scores = scores;
        }

        public f aa() {
            return scores;
        }

        public void a() {
            scores.a();
        }
    }

    private final Context context;
    private final String player;

    h_2(Context context, String player) {
        this.context = context;
        this.player = player;
    }

    private SharedPreferences board(String leaderboardId) {
        return context.getSharedPreferences("leaderboard_" + leaderboardId, Context.MODE_PRIVATE);
    }

    private List<e> ranked(String leaderboardId) {
        List<Map.Entry<String, ?>> entries = new ArrayList<>(board(leaderboardId).getAll().entrySet());
        entries.sort((x, y) -> Long.compare((Long) y.getValue(), (Long) x.getValue()));
        List<e> scores = new ArrayList<>();
        for (Map.Entry<String, ?> entry : entries) {
            scores.add(new e(scores.size() + 1, entry.getKey(), (Long) entry.getValue()));
        }
        return scores;
    }

    private i<com.google.android.gms.games.a_2<a_2>> page(String leaderboardId, int from, int maxResults) {
        List<e> scores = ranked(leaderboardId);
        int to = Math.min(scores.size(), from + maxResults);
        List<e> page = new ArrayList<>(scores.subList(Math.min(from, to), to));
        return new i<>(new com.google.android.gms.games.a_2<>(new a_2(new f(leaderboardId, page, to))));
    }

    /** Submits the player's score; the best one stays. */
    public void a(String leaderboardId, long score) {
        SharedPreferences board = board(leaderboardId);
        if (!board.contains(player) || score > board.getLong(player, 0)) {
            board.edit().putLong(player, score).apply();
        }
    }

    /** Loads the first page of the ranked scores. */
    public i<com.google.android.gms.games.a_2<a_2>> a(String leaderboardId, int timeSpan, int collection,
            int maxResults, boolean forceReload) {
        return page(leaderboardId, 0, maxResults);
    }

    /** Loads the page after the buffer's. */
    public i<com.google.android.gms.games.a_2<a_2>> a(f buffer, int maxResults, int pageDirection) {
        return page(buffer.leaderboardId, buffer.next, maxResults);
    }

    /** Loads the player's own entry: null when the player has no score. */
    public i<com.google.android.gms.games.a_2<e>> a(String leaderboardId, int timeSpan, int collection) {
        e own = null;
        for (e score : ranked(leaderboardId)) {
            if (score.da().equals(player)) {
                own = score;
            }
        }
        return new i<>(new com.google.android.gms.games.a_2<>(own));
    }

    /** The Intent of the leaderboards screen. */
    public i<Intent> h() {
        return new i<>(new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS"));
    }
}
