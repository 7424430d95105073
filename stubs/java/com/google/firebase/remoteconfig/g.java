/*
 * Replacement for Firebase Remote Config (its server can't be had here): the defaults come from the XML
 * resource it is given (Firebase's defaults-map format), and fetch-and-activate completes successfully
 * with them, as no server answers with other values.
 */
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import c.e.b.c.h.i;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class g {

    private static final g INSTANCE = new g();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static g d() {
        return INSTANCE;
    }

    /** Sets the settings: they only limit fetches from the server, which is not here. */
    public void a(m settings) {
    }

    /** Sets the defaults from an XML resource. */
    public void a(int resourceId) {
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    defaults.put(key, parser.getText().trim());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Fetches and activates: the result tells whether the active values changed. */
    public i<Boolean> c() {
        boolean changed = !active.equals(defaults);
        active.putAll(defaults);
        return new i<>(changed);
    }

    public boolean a(String key) {
        return Boolean.parseBoolean(active.get(key));
    }
}
