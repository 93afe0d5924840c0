package bbc.newsbeat.android.index.fetchers.sizing;

/**
 * Sizer for a highlight feed: its leading cards, the two that InterleavedFeedCombiner puts first,
 * span both columns; the rest are single.
 */
public class HighlightCardSizer implements FeedCardSizer {
    private static final int NUMBER_OF_DOUBLE_CARDS = 2;

    @Override
    public boolean isDoubleCard(Integer positionInFeed) {
        // Positions 0 and 1 are double; a null position throws on unboxing.
        return positionInFeed < NUMBER_OF_DOUBLE_CARDS;
    }
}
