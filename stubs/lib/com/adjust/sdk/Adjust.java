// Stand-in for the Adjust SDK's entry point: keeps the events it would send in memory (no network).
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {
    private static AdjustConfig config;
    private static boolean enabled = true;
    private static boolean resumed;
    private static final List<AdjustEvent> sentEvents = new ArrayList<>();

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    public static synchronized void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static synchronized boolean isEnabled() {
        return enabled;
    }

    /** Kept only while the SDK was created and is enabled, as the SDK would send it. */
    public static synchronized void trackEvent(AdjustEvent event) {
        if (config != null && enabled) {
            sentEvents.add(event);
        }
    }

    /** The events that would have gone to Adjust, oldest first. */
    public static synchronized List<AdjustEvent> getSentEvents() {
        return Collections.unmodifiableList(new ArrayList<>(sentEvents));
    }
}
