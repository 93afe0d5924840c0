/*
 * Callback for one index request: onSuccess receives the feed and onError receives a message.
 */
package bbc.newsbeat.repositories;

import bbc.newsbeat.models.Feed;

public interface IndexFetchedListener {
    void onSuccess(Feed feed);
    void onError(String errorMessage);
}
