/*
 * Measures bytes received by the app's UID since a baseline and tells whether Wi-Fi is connected.
 * The constructor reads the UID and connectivity service from the injected context and sets the
 * first baseline, and each resetTrafficCount moves the baseline to the current count.
 */
package bbc.newsbeat.repositories;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;

import bbc.newsbeat.qualifiers.ForActivity;

import javax.inject.Inject;

public class NetworkMonitor {
    private final ConnectivityManager connectivityManager;
    private final int appUid;
    private long trafficAtLastReset;

    @Inject
    public NetworkMonitor(@ForActivity Context context) {
        appUid = context.getApplicationInfo().uid;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        resetTrafficCount();
    }

    public void resetTrafficCount() {
        trafficAtLastReset = getTrafficForApp();
    }

    /**
     * Counts from the latest reset, not only from construction: 5000 bytes read now minus 3000 at
     * the last reset gives 2000.
     */
    public long trafficSinceInitialised() {
        return getTrafficForApp() - trafficAtLastReset;
    }

    public boolean usingWifi() {
        // A device without Wi-Fi has no network info for it.
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifi != null && wifi.isConnected();
    }

    private long getTrafficForApp() {
        return TrafficStats.getUidRxBytes(appUid);
    }
}
