/*
 * Lets a caller ask whether more cards exist and request them.
 */
package bbc.newsbeat.android.index.fetchers;

public interface ShowMoreSource {

    boolean moreAvailable();

    void requestMore();

}
