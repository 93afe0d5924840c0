/*
 * Stand-in for the Chartbeat SDK's Tracker, which no registry here serves: it logs each call with
 * its values, so a run shows what would be sent. Only the members the app calls.
 */
package com.chartbeat.androidsdk;

import android.content.Context;
import android.util.Log;

public final class Tracker {
    private static final String TAG = "Chartbeat";

    private Tracker() {
    }

    public static void startTrackerWithAccountId(String accountId, String domain, Context context) {
        Log.i(TAG, "startTrackerWithAccountId " + accountId + " " + domain);
    }

    public static void trackView(String viewId, String viewTitle) {
        Log.i(TAG, "trackView " + viewId + " " + viewTitle);
    }

    public static void setSections(String sections) {
        Log.i(TAG, "setSections " + sections);
    }

    public static void setAuthors(String authors) {
        Log.i(TAG, "setAuthors " + authors);
    }
}
