/*
 * Fetches the feed for a listing name through IndexService and passes the Retrofit result to an
 * IndexFetchedListener, which receives either the feed or a fixed error message.
 */
package bbc.newsbeat.repositories;

import bbc.newsbeat.models.Feed;
import bbc.newsbeat.services.IndexService;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class IndexRepository {

    private final IndexService indexService;
    private final Logger logger = LoggerFactory.getLogger(IndexRepository.class);

    @Inject
    public IndexRepository(IndexService indexService) {
        this.indexService = indexService;
    }

    /**
     * Returns at once; the listener is called later from Retrofit's callback.
     */
    public void fetchIndexData(String listingName, final IndexFetchedListener onCompleteListener) {
        indexService.getListing(listingName, new Callback<Feed>() {
            @Override
            public void success(Feed feed, Response response) {
                onCompleteListener.onSuccess(feed);
            }

            @Override
            public void failure(RetrofitError error) {
                // The failing URL and error detail reach only the log; the listener receives a
                // constant text.
                logger.error("Error getting data from: " + error.getUrl() + ". Error message: " + error.getMessage());
                onCompleteListener.onError("Could not load index data, please try again.");
            }
        });
    }
}
