/*
 * Caches feeds through the injected store, each in a file named "feed-" followed by the feed id.
 */
package bbc.newsbeat.repositories.caching;

import bbc.newsbeat.models.Feed;
import bbc.newsbeat.qualifiers.ForActivity;

import javax.inject.Inject;

public class IndexCache extends Cache<Feed> {

    @Inject
    public IndexCache(@ForActivity DataStore store) {
        super(store);
    }

    @Override
    protected String getFilePrefix() {
        return "feed-";
    }

}
