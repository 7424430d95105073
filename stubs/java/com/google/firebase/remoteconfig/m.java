/*
 * Replacement for Firebase Remote Config (its server can't be had here): see g.
 */
package com.google.firebase.remoteconfig;

/** The settings of remote config. */
public class m {

    public static class a_2 {

        private long minimumFetchIntervalSeconds;

        public a_2 a(long minimumFetchIntervalSeconds) {
            this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
            return this;
        }

        public m a() {
            return new m(minimumFetchIntervalSeconds);
        }
    }

    final long minimumFetchIntervalSeconds;

    m(long minimumFetchIntervalSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }
}
