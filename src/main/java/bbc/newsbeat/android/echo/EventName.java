/*
 * Names the element a user action came from; toString returns the hyphenated label sent with the
 * event, so callers pass the enum rather than raw strings.
 */
package bbc.newsbeat.android.echo;

public enum EventName {
    TabSwitcher("tab-switcher"),
    UpButton("up-button"),
    BackButton("back-button"),
    ShareIcon("share-icon"),
    Ribbon("ribbon"),
    RelatedTopicLink("related-topic-link"),
    HomedTopicLink("homed-topic-link"),
    IndexCardLink("index-card-link"),
    RelatedStoryLink("related-story-link"),
    ShareMenuButton("share-menu-button");

    private String value;
    EventName(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
