/*
 * Puts each event and its value into one info line under the tag EventLogger, joined by a single
 * space.
 */
package com.jallevia.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Writes analytics events to the app's log. The analytics service behind it is not part of this
 * app.
 */
public final class EventLogger {
    public static void logEvent(Context context, String event, String value) {
        Log.i("EventLogger", event + " " + value);
    }
}
