package bbc.newsbeat.config;

import bbc.newsbeat.android.echo.PageType;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class IndexConfig implements Serializable {
    private String name;
    private List<IndexComponentConfig> components;
    private String counterName;
    /**
     * Default used when deserialization leaves pageType unset; the public constructor overwrites it
     * with its argument, even null.
     */
    private PageType pageType = PageType.Index;
    private boolean hasTopicTags;

    /**
     * Used by Gson, so the field defaults above apply to a config read from JSON.
     */
    private IndexConfig() {
    }

    /**
     * Builds an index with one CardList component titled with the index name, from source and
     * showMoreSource.
     */
    public IndexConfig(String name, String source, String showMoreSource, String counterName, PageType pageType, boolean hasTopicTags) {
        this.name = name;
        IndexComponentConfig feed = new IndexComponentConfig(IndexComponentConfig.ComponentType.CardList, name, source, showMoreSource);
        // Single element list; getComponentConfigs copies it, so callers cannot change it.
        this.components = Collections.singletonList(feed);
        this.counterName = counterName;
        this.pageType = pageType;
        this.hasTopicTags = hasTopicTags;
    }

    public boolean hasTopicTags() {
        return hasTopicTags;
    }

    public String getName() {
        return name;
    }

    public ImmutableList<IndexComponentConfig> getComponentConfigs() {
        return ImmutableList.copyOf(components);
    }

    public String getCounterName() {
        return counterName;
    }

    public PageType getPageType() {
        return pageType;
    }
}
