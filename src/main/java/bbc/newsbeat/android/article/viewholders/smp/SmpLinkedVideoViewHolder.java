/*
 * Binds a linked video article item to the shared video card. The base class drives inflation,
 * binding and taps, and this subclass supplies the caption, thumbnail and launch intent directly
 * from the model.
 */
package bbc.newsbeat.android.article.viewholders.smp;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import bbc.newsbeat.helpers.ImageWidthCalculator;
import bbc.newsbeat.models.article.SmpLinkedVideo;
import bbc.newsbeat.services.ImageLoader;
import bbc.newsbeat.services.SmpIntentCreator;
import bbc.newsbeat.uihelpers.TypefaceProvider;

public class SmpLinkedVideoViewHolder extends SmpVideoViewHolderBase<SmpLinkedVideo> {

    public SmpLinkedVideoViewHolder(final LayoutInflater inflater, final Context context,
                                    final TypefaceProvider typefaceProvider,
                                    final SmpIntentCreator intentCreator, final ImageLoader imageLoader,
                                    final ImageWidthCalculator imageWidthCalculator, SmpLinkedVideo smpLinkedVideo) {
        super(inflater, typefaceProvider, imageLoader, imageWidthCalculator, intentCreator, context, smpLinkedVideo);
    }

    @Override
    protected String getCaption(SmpLinkedVideo smpData) {
        return smpData.getCaption();
    }

    @Override
    protected void loadImage(SmpLinkedVideo smpLinkedVideo, int width) {
        // Height keeps a 16:9 ratio through integer division, so a width of 1080 gives 9720 / 16 =
        // 607 with the fraction dropped.
        imageLoader.loadImageIntoView(placeholder, smpLinkedVideo.getImage(), width, width * 9 / 16);
    }

    @Override
    protected Intent getSmpIntent(SmpLinkedVideo smpData, int width) {
        // The width is ignored and the intent comes from the model alone, so this hook never
        // throws IntentCreationException.
        return intentCreator.getSmpIntent(smpData);
    }
}
