/*
 * Describes the article page: getSourcePath returns the article source, and getFooterFeedConfigs
 * returns a fresh immutable copy of the footer component list on each call.
 */
package bbc.newsbeat.config;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.List;

public class ArticleConfig implements Serializable {
    private String source;

    private List<IndexComponentConfig> footerComponents;

    public String getSourcePath() {
        return source;
    }

    public ImmutableList<IndexComponentConfig> getFooterFeedConfigs() {
        return ImmutableList.copyOf(footerComponents);
    }
}
