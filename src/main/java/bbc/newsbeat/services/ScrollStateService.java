package bbc.newsbeat.services;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the direction and speed of the index list's scrolling, so cards bound while it scrolls
 * can slide in from the side it comes from.
 */
@Singleton
public class ScrollStateService {

    public enum ScrollState {
        NOT_SCROLLING,
        SCROLLING_UP,
        SCROLLING_DOWN
    }

    private ScrollState scrollState = ScrollState.NOT_SCROLLING;
    /**
     * In pixels per second, from the last scroll step.
     */
    private int velocity = 0;
    private long lastScrollTime = 0;

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only idle resets; dragging and settling keep the last direction and speed.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollState = ScrollState.NOT_SCROLLING;
                velocity = 0;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // A layout pass reports a scroll of 0, which says nothing about the direction.
            if (dy == 0) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            // lastScrollTime is never reset, so the first step after creation or a pause spans a
            // long gap and gives a speed near 0.
            long elapsed = now - lastScrollTime;
            lastScrollTime = now;
            scrollState = dy > 0 ? ScrollState.SCROLLING_DOWN : ScrollState.SCROLLING_UP;
            // Two steps in the same millisecond keep the previous speed instead of dividing by
            // zero.
            if (elapsed > 0) {
                // E.g. 48 px in 16 ms gives 48 * 1000 / 16 = 3000 px/s; the long keeps the product
                // from overflowing an int.
                velocity = (int) (Math.abs(dy) * 1000L / elapsed);
            }
        }
    };

    @Inject
    public ScrollStateService() {
    }

    public ScrollState getScrollState() {
        return scrollState;
    }

    public int getVelocity() {
        return velocity;
    }

    public RecyclerView.OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }
}
