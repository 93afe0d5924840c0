/*
 * Says what led to a page load and is reported as the referring_object label; toString gives the
 * "from-" string, and AppLoad holds until setLoadingInfo supplies another.
 */
package bbc.newsbeat.android.echo;

public enum ReferringObject {
    AppLoad("from-app-load"),
    AppResume("from-app-resume"),
    TabSwitcher("from-tab-switcher"),
    UpButton("from-up-button"),
    BackButton("from-back-button"),
    CardLink("from-story-link"),
    PullRefresh("from-pull-refresh"),
    TopicAggregationCardLink("from-topic-aggregation-page-card"),
    ArticleCardLink("from-article-page-related-link"),
    ArticleLink("from-article-page-topic-link");

    private String value;
    ReferringObject(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
