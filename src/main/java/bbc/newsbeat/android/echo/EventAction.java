/*
 * Maps user action kinds to the lowercase strings sent as the event action through toString.
 */
package bbc.newsbeat.android.echo;

public enum EventAction {
    Click("click"),
    Swipe("swipe");

    private String value;

    EventAction(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
