/*
 * Shared view holder for media player video cards. It inflates one layout, binds its three views
 * and wires the taps that launch an external player. Subclasses fill three hooks for the caption,
 * thumbnail load and intent, and each hook gets the same card width. A tap builds the intent and
 * starts it only when a matching exported activity exists. Otherwise the user is offered an
 * install dialog, and if intent creation fails the error is only logged.
 */
package bbc.newsbeat.android.article.viewholders.smp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.android.article.viewholders.ViewHolder;
import bbc.newsbeat.helpers.ImageWidthCalculator;
import bbc.newsbeat.services.ImageLoader;
import bbc.newsbeat.services.SmpIntentCreator;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SmpVideoViewHolderBase<T extends Object> extends ViewHolder {

    private final Logger logger = LoggerFactory.getLogger(SmpVideoViewHolderBase.class);

    @InjectView(R.id.video_placeholder_image) ImageView placeholder;
    @InjectView(R.id.smp_play) ImageView smp_play_icon;

    @InjectView(R.id.video_caption_text) TextView caption;

    protected final ImageLoader imageLoader;
    protected final ImageWidthCalculator imageWidthCalculator;
    protected final SmpIntentCreator intentCreator;
    protected final TypefaceProvider typefaceProvider;
    protected final Context context;

    public SmpVideoViewHolderBase(final LayoutInflater inflater,
                                  final TypefaceProvider typefaceProvider,
                                  final ImageLoader imageLoader,
                                  final ImageWidthCalculator imageWidthCalculator,
                                  final SmpIntentCreator intentCreator,
                                  final Context context,
                                  Object smpData) {
        super(inflater.inflate(R.layout.template_article_smp_video, null));

        this.typefaceProvider = typefaceProvider;
        this.imageLoader = imageLoader;
        this.imageWidthCalculator = imageWidthCalculator;
        this.intentCreator = intentCreator;
        this.context = context;

        // Views must be bound before updateContent runs, because it dereferences placeholder,
        // smp_play_icon and caption; the dependencies above are also assigned first for the same
        // reason.
        ButterKnife.inject(this, getView());

        updateContent(smpData);
    }

    @Override
    public void updateContent(Object item) {
        // The cast is unchecked, so an item of the wrong type is not caught here but only when a
        // subclass hook receives it.
        final T smpData = (T) item;

        // One width per bind serves both the thumbnail and, through the click listener's capture,
        // the intent.
        int width = imageWidthCalculator.getSizeOfArticleImage();
        loadImage(smpData, width);

        final String captionText = getCaption(smpData);

        placeholder.setContentDescription("Media player video: " + captionText);

        // Each bind replaces the listener set by the previous one, so rebinding a holder does not
        // stack handlers.
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent expectedIntent = getSmpIntent(smpData, width);

                    // When no usable player is installed, the install dialog is shown instead of
                    // letting startActivity fail.
                    if (canStartActivity(expectedIntent)) {
                        context.startActivity(expectedIntent);
                    } else {
                        showMediaPlayerAlert();
                    }
                } catch (IntentCreationException e) {
                    // Nothing is shown to the user in this case; the tap simply has no visible
                    // effect.
                    logger.error("Failed to create intent for Media Player video", e);
                }
            }
        });

        placeholder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Down and move show the pressed icon, while up, cancel and any other action
                // restore the normal one.
                if (event.getAction() == MotionEvent.ACTION_DOWN ||
                        event.getAction() == MotionEvent.ACTION_MOVE) {
                    smp_play_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.smp_play_hit));
                } else
                    smp_play_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.smp_play));

                // Returning false leaves the event unconsumed, so the click listener still fires.
                return false;
            }
        });

        caption.setText(captionText);
        caption.setContentDescription("Caption: " + captionText);
        caption.setTypeface(typefaceProvider.getRoboto(TypefaceProvider.Style.LIGHT));
    }

    /**
     * Only intent creation may fail; the other two hooks are expected to complete for any bound
     * item.
     */
    protected abstract Intent getSmpIntent(T smpData, int width) throws IntentCreationException;

    protected abstract String getCaption(T smpData);

    protected abstract void loadImage(T smpData, int width);

    /**
     * A new dialog is built on each failed tap. Install opens the store intent from the intent
     * creator, Later dismisses, and back also cancels because the dialog is cancelable.
     */
    private void showMediaPlayerAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.media_player_alert_dialog_title));
        builder.setMessage(context.getResources().getString(R.string.media_player_alert_dialog_text));
        builder.setCancelable(true);
        builder.setPositiveButton("Install", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.startActivity(intentCreator.getPlayStoreIntent());
            }
        });
        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    private boolean canStartActivity(Intent expectedIntent) {

        ActivityInfo activity = expectedIntent.resolveActivityInfo(context.getPackageManager(), expectedIntent.getFlags());

        // A null result means no installed activity handles the intent.
        if (activity == null)
            return false;

        // A matching activity that is not exported cannot be launched from this app, so it counts
        // as unavailable.
        return activity.exported;
    }
}
