/*
 * Binds a playlist video article item to the shared video card. The thumbnail URL and the player
 * intent are both built from the model's image template at the card width. JSON failures during
 * intent creation become the checked exception that the base click handler catches and logs.
 */
package bbc.newsbeat.android.article.viewholders.smp;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import bbc.newsbeat.helpers.ImageWidthCalculator;
import bbc.newsbeat.models.article.SmpPlaylistVideo;
import bbc.newsbeat.services.ImageLoader;
import bbc.newsbeat.services.SmpIntentCreator;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import org.json.JSONException;

public class SmpPlaylistVideoViewHolder extends SmpVideoViewHolderBase<SmpPlaylistVideo> {

    public SmpPlaylistVideoViewHolder(final LayoutInflater inflater, final Context context,
                                      final TypefaceProvider typefaceProvider,
                                      final SmpIntentCreator intentCreator, final ImageLoader imageLoader,
                                      final ImageWidthCalculator imageWidthCalculator, SmpPlaylistVideo smpEmbed) {
        super(inflater, typefaceProvider, imageLoader, imageWidthCalculator, intentCreator, context, smpEmbed);
    }

    @Override
    protected String getCaption(SmpPlaylistVideo smpData) {
        return smpData.getCaption();
    }

    @Override
    protected void loadImage(SmpPlaylistVideo smpData, int width) {
        // The view height comes from the unrounded width, while the URL asks for a width rounded
        // down to a multiple of 16. So a width of 1080 gives a 1080x607 view that loads a 1072x603
        // image.
        int height = width * 9 / 16;

        String imageUrl = smpData.getImageUrlForWidth(width);
        imageLoader.loadImageIntoView(placeholder, imageUrl, width, height);
    }

    @Override
    protected Intent getSmpIntent(SmpPlaylistVideo smpData, int width) throws IntentCreationException {
        try {
            // The intent carries the same width-derived thumbnail URL as the card.
            return intentCreator.getSmpIntent(smpData, smpData.getImageUrlForWidth(width));
        }
        catch(JSONException e){
            // Wrapping keeps the JSON cause while letting the base class handle one exception
            // type.
            throw new IntentCreationException(e);
        }
    }
}
