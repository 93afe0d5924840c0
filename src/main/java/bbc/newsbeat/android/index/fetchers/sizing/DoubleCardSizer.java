/*
 * Sizing rule that marks every card in a feed as double-sized, whatever its position.
 */
package bbc.newsbeat.android.index.fetchers.sizing;

public class DoubleCardSizer implements FeedCardSizer {
    @Override
    public boolean isDoubleCard(Integer position) {
        return true;
    }
}
