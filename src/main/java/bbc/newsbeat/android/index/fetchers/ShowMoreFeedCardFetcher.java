package bbc.newsbeat.android.index.fetchers;

import android.content.Context;

import bbc.newsbeat.android.index.fetchers.sizing.FeedCardSizer;
import bbc.newsbeat.config.IndexComponentConfig;
import bbc.newsbeat.repositories.DataRepository;

/**
 * Similar to SingleFeedCardFetcher, but where the source of cards is the show more source in config
 */
public class ShowMoreFeedCardFetcher extends SingleFeedCardFetcher {

    public ShowMoreFeedCardFetcher(Context c, DataRepository repository, IndexComponentConfig config, FeedCardSizer sizer) {

        super(c, repository, config, sizer);

    }

    @Override
    protected String getSource() {

        // May be null or empty; callers should check canFetch before loading.
        return config.getShowMoreSource();

    }

    public boolean canFetch() {

        // Both null and empty count as no show-more source configured.
        return (this.config.getShowMoreSource() != null && !this.config.getShowMoreSource().isEmpty());

    }

}
