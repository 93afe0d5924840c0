/*
 * Builds StoppableGifImageView instances bound to the injected activity Context, so callers get
 * these views through an injectable factory.
 */
package bbc.newsbeat.services;

import android.content.Context;

import bbc.newsbeat.android.index.views.ConcreteStoppableGifImageView;
import bbc.newsbeat.android.index.views.StoppableGifImageView;
import bbc.newsbeat.qualifiers.ForActivity;

import javax.inject.Inject;

public class GifImageViewFactory {
    private Context context;

    @Inject
    public GifImageViewFactory(@ForActivity Context context) {
        this.context = context;
    }

    public StoppableGifImageView createStoppableGifImageView() {
        return new ConcreteStoppableGifImageView(context);
    }
}
