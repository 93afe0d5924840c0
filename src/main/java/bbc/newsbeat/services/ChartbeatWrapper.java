/*
 * Thin wrapper over the Chartbeat SDK's static Tracker. Construction starts the tracker with the
 * account id and domain from config, so any tracking call on an instance follows a start.
 * trackView records a view and its sections, and trackViewWithAuthors does the same and then adds
 * authors.
 */
package bbc.newsbeat.services;

import android.content.Context;

import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.qualifiers.ForActivity;

import com.chartbeat.androidsdk.Tracker;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChartbeatWrapper {
    private final Context context;
    private final ApplicationConfig config;

    @Inject
    public ChartbeatWrapper(@ForActivity Context context,
                            ApplicationConfig config) {
        this.context = context;
        this.config = config;
        // Because the constructor starts tracking, obtaining the instance from the graph is enough
        // to begin.
        startTracking();
    }

    /**
     * Start chartbeat tracker
     */
    public void startTracking() {
        Tracker.startTrackerWithAccountId(
                config.getChartbeatAccountId(), config.getChartbeatDomain(), context);
    }

    /**
     * Wrapper for viewing event with additional authors meta
     */
    public void trackViewWithAuthors(String viewId, String viewTitle, String sections, String authors) {
        trackView(viewId, viewTitle, sections);

        // A null or empty authors string skips setAuthors, so only the view and its sections are
        // sent.
        if (null != authors && !authors.isEmpty()) {
            Tracker.setAuthors(authors);
        }
    }

    /**
     * Wrapper for a generic viewing event
     */
    public void trackView(String viewId, String viewTitle, String sections) {
        Tracker.trackView(viewId, viewTitle);
        Tracker.setSections(sections);
    }
}
