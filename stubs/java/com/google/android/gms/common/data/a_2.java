/*
 * Stand-in for the Play Games services (the game server is not rebuilt here): leaderboards keep one best
 * score per player (the signed-in account) per leaderboard id, in the app's shared preferences, and
 * serve them ranked, a page at a time.
 */
package com.google.android.gms.common.data;

import java.util.Iterator;
import java.util.List;

public class a_2<T> implements Iterable<T> {

    private final List<T> items;

    protected a_2(List<T> items) {
        this.items = items;
    }

    /** Releases the buffer: it holds nothing after. */
    public void a() {
        items.clear();
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }
}
