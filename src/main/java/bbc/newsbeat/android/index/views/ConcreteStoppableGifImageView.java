package bbc.newsbeat.android.index.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import bbc.newsbeat.android.R;

/**
 * Plays the animated logo: once for animateOnce, and looping from start until stop.
 */
public class ConcreteStoppableGifImageView extends StoppableGifImageView {

    private final AnimationDrawable animation;

    public ConcreteStoppableGifImageView(Context context) {
        super(context);
        // The cast needs an animation-list drawable; any other resource type throws here.
        animation = (AnimationDrawable) context.getResources().getDrawable(R.drawable.newsbeat_logo_animated);
        setImageDrawable(animation);
    }

    @Override
    public void start() {
        // Looping, since play turns one-shot off before starting.
        play(false);
    }

    @Override
    public void stop() {
        animation.stop();
        // Back to the first frame, the plain logo.
        animation.selectDrawable(0);
    }

    @Override
    public void animateOnce() {
        play(true);
    }

    private void play(boolean once) {
        // A running animation ignores start, so it is stopped first.
        animation.stop();
        // Set on every play, because start and animateOnce share the one drawable.
        animation.setOneShot(once);
        animation.start();
    }
}
