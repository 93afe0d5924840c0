/*
 * Says whether a page load came from a tap, a swipe or happened automatically; toString gives the
 * label value.
 */
package bbc.newsbeat.android.echo;

public enum LoadInteraction {
    Tap("from-tap"),
    Swipe("from-swipe"),
    Auto("from-auto");

    private String value;
    LoadInteraction(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
