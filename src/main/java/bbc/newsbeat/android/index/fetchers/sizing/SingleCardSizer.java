/*
 * Sizing rule that never marks a card as double-sized, whatever its position.
 */
package bbc.newsbeat.android.index.fetchers.sizing;

public class SingleCardSizer implements FeedCardSizer {
    @Override
    public boolean isDoubleCard(Integer position) {
        return false;
    }


}
