package bbc.newsbeat.services;

import android.content.Context;
import android.content.Intent;

import bbc.newsbeat.android.echo.PageType;
import bbc.newsbeat.android.index.SingleIndexActivity;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.config.IndexConfig;
import bbc.newsbeat.models.Topic;
import bbc.newsbeat.qualifiers.ForActivity;

import javax.inject.Inject;

/**
 * Opens the page of one topic: a single index over the topic's feed.
 */
public class TopicAggregationPageLoader {

    private final Context context;
    private final ApplicationConfig config;

    @Inject
    public TopicAggregationPageLoader(@ForActivity Context context, ApplicationConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * The topic id is appended to the configured sources, e.g. "topics_feed_json?variant=" and
     * "music" give "topics_feed_json?variant=music".
     */
    public void openTopicAggregationPageForTopic(Topic topic) {
        // Plain concatenation: the configured sources must end ready to take the id, which is not
        // encoded. The id "music" gives the page name "newsbeat.music.topic.page".
        IndexConfig indexConfig = new IndexConfig(topic.name,
                config.getTopicAggregationSource() + topic.id,
                config.getTopicAggregationShowMoreSource() + topic.id,
                "newsbeat." + topic.id + ".topic.page",
                PageType.TopicAggregationPage,
                false);

        Intent intent = new Intent(context, SingleIndexActivity.class);
        // The key is the enum's string form, and SingleIndexActivity must read the extra back
        // under the same key.
        intent.putExtra(SingleIndexActivity.Extras.INDEX_CONFIG.toString(), indexConfig);
        // The context is the activity's, so no new-task flag is needed.
        context.startActivity(intent);
    }
}
