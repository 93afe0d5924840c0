package bbc.newsbeat.android.index.views;

import android.content.Context;
import android.widget.ImageView;

/**
 * An animated image that can play once, or loop until stopped.
 */
public abstract class StoppableGifImageView extends ImageView {

    public StoppableGifImageView(Context context) {
        super(context);
    }

    public abstract void start();

    public abstract void stop();

    /**
     * Plays through a single time and ends on its own, with no stop needed.
     */
    public abstract void animateOnce();
}
