/*
 * Loads remote images with Picasso, building each URL from an Image and a width via
 * ImageUrlProvider. The two view-loading methods differ: one resizes and center-crops to the given
 * size, while the other shows the image as served and uses the size only for the URL and the grey
 * placeholder. fetchImage loads without a view and notifies its listener once, on success or
 * failure. It keeps its pending Picasso targets in a list shared by all calls.
 */
package bbc.newsbeat.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.widget.ImageView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.models.Image;
import bbc.newsbeat.qualifiers.ForActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class ImageLoader {

    private final ImageUrlProvider imageUrlProvider;
    private final Picasso picasso;
    /**
     * Each entry is removed by its own callback, so the list holds only fetches still in progress.
     */
    private List<Target> activeTargets = new LinkedList<Target>();

    @Inject
    public ImageLoader(ImageUrlProvider imageUrlProvider, @ForActivity Picasso picasso) {

        this.imageUrlProvider = imageUrlProvider;
        this.picasso = picasso;
    }

    public void resizeImageAndLoadIntoView(ImageView view, Image image, int width, int height) {

        // A width of zero or less throws in the URL provider. Widths above the configured maximum
        // are capped in the URL, but resize below still uses the full width.
        String url = imageUrlProvider.getUrlForImageWithWidth(image, width);
        Context context = view.getContext();

        Drawable placeHolder = getPlaceHolder(width, height, context);
        Drawable errorImage = getErrorImage(context);

        // centerCrop needs the preceding resize; the result fills exactly width by height, with
        // the overflow cropped.
        picasso.load(url).resize(width, height).centerCrop().placeholder(placeHolder).error(errorImage).into(view);
    }

    public void loadImageIntoView(ImageView view, Image image, int placeholderWidth, int placeholderHeight) {
        // placeholderWidth also selects the URL width, so the image is fetched at that width but
        // displayed at whatever size the view gives it.
        String url = imageUrlProvider.getUrlForImageWithWidth(image, placeholderWidth);
        Context context = view.getContext();

        Drawable placeHolder = getPlaceHolder(placeholderWidth, placeholderHeight, context);
        Drawable errorImage = getErrorImage(context);

        picasso.load(url).placeholder(placeHolder).error(errorImage).into(view);
    }

    public void fetchImage(Image image, int width, final OnCompleteListener listener) {
        // Targets are held strongly here so they are not garbage collected before the load finishes
        final Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Here this is the anonymous Target itself, so exactly its own entry is dropped.
                // The bitmap is not passed on: the listener only learns that the load ended, and
                // the same call is made on failure.
                activeTargets.remove(this);
                listener.onComplete();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                activeTargets.remove(this);
                listener.onComplete();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };

        // The target is added before the load starts, so a callback that fires at once, such as on
        // a memory cache hit, still finds its entry to remove.
        activeTargets.add(target);
        String url = imageUrlProvider.getUrlForImageWithWidth(image, width);
        picasso.load(url).into(target);
    }

    private Drawable getPlaceHolder(int width, int height, Context context) {
        // Intrinsic width and height make the placeholder report the requested size, for example
        // 320x180, although it draws only a flat grey fill.
        ShapeDrawable placeHolder = new ShapeDrawable();
        placeHolder.setIntrinsicWidth(width);
        placeHolder.setIntrinsicHeight(height);
        placeHolder.getPaint().setColor(context.getResources().getColor(R.color.placeholder_grey));
        return placeHolder;
    }

    private Drawable getErrorImage(Context context) {
        return context.getResources().getDrawable(R.drawable.image_not_available);
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
