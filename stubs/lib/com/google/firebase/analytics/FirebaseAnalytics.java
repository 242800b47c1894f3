// Stand-in for Firebase Analytics: keeps logged events and user properties in memory (no network).
package com.google.firebase.analytics;

import android.os.Bundle;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private boolean collectionEnabled = true;
    private final List<Map.Entry<String, Bundle>> loggedEvents = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";

        private Event() {
        }
    }

    public static final class Param {
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";

        private Param() {
        }
    }

    /** Dropped while collection is off, as the SDK collects nothing then. */
    public synchronized void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            loggedEvents.add(new AbstractMap.SimpleImmutableEntry<>(name, params == null ? new Bundle() : new Bundle(params)));
        }
    }

    /** A null value removes the property. */
    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized boolean isAnalyticsCollectionEnabled() {
        return collectionEnabled;
    }

    /** The events that would have been sent, oldest first, each name with its parameters. */
    public synchronized List<Map.Entry<String, Bundle>> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(loggedEvents));
    }

    public synchronized Map<String, String> getUserProperties() {
        return Collections.unmodifiableMap(new HashMap<>(userProperties));
    }
}
