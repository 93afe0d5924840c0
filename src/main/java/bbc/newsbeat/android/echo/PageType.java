/*
 * Page kinds reported as page_type and referring_page_type; None reports "app-load" and is the
 * starting value before any page is shown.
 */
package bbc.newsbeat.android.echo;

public enum PageType {
    Index("index"),
    Licences("licences"),
    Article("article"),
    TopicAggregationPage("topic-aggregation-page"),
    None("app-load");

    private String value;
    PageType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
