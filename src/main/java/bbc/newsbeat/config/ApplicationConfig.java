/*
 * Holds application-wide settings: index and article layouts, analytics identifiers, service URLs
 * and a data limit. No code here assigns the fields, so the getters return them as they were
 * populated from outside. Android-only values are read through the nested androidOnly object, and
 * list getters hand out immutable copies. Equality compares JSON renderings rather than comparing
 * fields one by one.
 */
package bbc.newsbeat.config;

import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.List;

public class ApplicationConfig implements Serializable {

    private List<IndexConfig> indexes;
    private ArticleConfig article;
    private String chartbeatAccountId;
    private String chartbeatDomain;
    private AndroidSpecificConfig androidOnly;
    private ArticleIndexConfig articleMostReadFeed;
    private String contactUsUrl;
    private String termsUrl;
    private String privacyUrl;
    private String baseUrl;
    private String idtBaseUrl;
    private String imagechefUrl;
    private String imagechefRecipePrefix;
    private int imagechefMaxWidth;
    private String topicAggregationSource;
    private String topicAggregationShowMoreSource;
    private String comscoreUrl;
    private String rumUrl;
    private int prefetchMobileDataLimitMb;

    public ArticleConfig getArticleConfig() {
        return article;
    }

    /**
     * Copies on every call so callers cannot alter the stored list; Guava's copyOf throws if the
     * list or any element is null.
     */
    public ImmutableList<IndexConfig> getIndexConfigs() {
        return ImmutableList.copyOf(indexes);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getIdtBaseUrl() {
        return idtBaseUrl;
    }

    public String getImagechefUrl() {
        return imagechefUrl;
    }

    public String getImagechefRecipePrefix() {
        return imagechefRecipePrefix;
    }

    public int getImagechefMaxWidth() {
        return imagechefMaxWidth;
    }

    public String getComscoreUrl() {
        return comscoreUrl;
    }

    public String getRumUrl() {
        return rumUrl;
    }

    public String getTopicAggregationSource() {
        return topicAggregationSource;
    }

    public String getForcedUpdatesSource() {
        // Delegates to the Android-only block, so this getter and the other androidOnly getters
        // throw NullPointerException when that block is absent.
        return androidOnly.getForcedUpdatesSource();
    }

    public int getDataLimitForDataLoadingInBytes() {
        // Converts megabytes to bytes in int arithmetic: 50 becomes 50 * 1024 * 1024 = 52,428,800,
        // and limits above 2047 exceed the int range.
        return prefetchMobileDataLimitMb * 1024 * 1024;
    }

    public String getTopicAggregationShowMoreSource() {
        return topicAggregationShowMoreSource;
    }

    public String getSmpIntentUrl() {
        return androidOnly.getSmpIntentUrl();
    }

    public ArticleIndexConfig getArticleMostReadFeedConfig() {
        return articleMostReadFeed;
    }

    public String getContactUsUrl() {
        return contactUsUrl;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getOtherAppsUrl() {
        return androidOnly.getOtherAppsUrl();
    }

    public String getChartbeatAccountId() {
        return chartbeatAccountId;
    }

    public String getChartbeatDomain() {
        return chartbeatDomain;
    }

    @Override
    public boolean equals(Object other) {
        Gson gson = new GsonBuilder().create();
        // Two configs are equal when Gson renders them to identical JSON strings, so every
        // serialised field, nested objects included, takes part in the comparison.
        return other instanceof ApplicationConfig &&
                gson.toJson(this).equals(gson.toJson(other));
    }
}
