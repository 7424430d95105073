/*
 * Replacement for Firebase Remote Config (its server can't be had here): see g.
 */
package com.google.firebase.remoteconfig;

/** The settings of remote config. */
public class m {

    public static class a_2 {

        /** Sets the minimum fetch interval: with no server to fetch from, nothing is limited. */
        public a_2 a(long minimumFetchIntervalSeconds) {
            return this;
        }

        public m a() {
            return new m();
        }
    }
}
