/*
 * Starts a reload of all index data through the shared DataLoader and reports the load to
 * EchoWrapper as an automatic pull-to-refresh.
 */
package bbc.newsbeat.services;

import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.android.echo.LoadInteraction;
import bbc.newsbeat.android.echo.ReferringObject;
import bbc.newsbeat.repositories.preloading.DataLoader;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class IndexRefresher {

    private DataLoader loader;
    private EchoWrapper echo;

    @Inject
    public IndexRefresher(DataLoader loader, EchoWrapper echo) {
        this.loader = loader;
        this.echo = echo;
    }

    public void refreshAllIndexes(IndexesRefreshedListener listener) {
        // The listener is registered before fetchData, so even a fetch that finishes immediately
        // still reaches it.
        loader.addListener(listener);
        loader.fetchData();
        echo.setLoadingInfo(ReferringObject.PullRefresh, LoadInteraction.Auto, null);
    }
}
