/*
 * Shows an embedded video as a placeholder image with a play icon and caption. updateContent loads
 * the placeholder at a 16:9 size, sets the caption and installs a click listener. The listener
 * builds a player intent from the SmpEmbed and starts it if an exported activity can handle it;
 * otherwise it shows a dialog offering to install the player. A touch listener swaps the play icon
 * between its pressed and normal drawables. The Context passed in is used to start activities,
 * read resources and build the dialog.
 */
package bbc.newsbeat.android.article.viewholders;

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
import bbc.newsbeat.helpers.ImageWidthCalculator;
import bbc.newsbeat.models.article.SmpEmbed;
import bbc.newsbeat.services.ImageLoader;
import bbc.newsbeat.services.SmpIntentCreator;
import bbc.newsbeat.uihelpers.TypefaceProvider;
import bbc.newsbeat.uihelpers.TypefaceProvider.Style;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class SmpVideoViewHolder extends ViewHolder {

  private final Context context;
  private final TypefaceProvider typefaceProvider;
  private final ImageLoader imageLoader;
  private final ImageWidthCalculator imageWidthCalculator;
  private final SmpIntentCreator intentCreator;

  @InjectView(R.id.video_placeholder_image) ImageView placeholder;
  @InjectView(R.id.smp_play) ImageView smp_play_icon;
  @InjectView(R.id.video_caption_text) TextView caption;

  public SmpVideoViewHolder(LayoutInflater inflater, Context context, TypefaceProvider typefaceProvider,
                            SmpIntentCreator intentCreator, ImageLoader imageLoader, ImageWidthCalculator imageWidthCalculator, SmpEmbed smpEmbed) {
    super(inflater.inflate(R.layout.template_article_smp_video, null));
    ButterKnife.inject(this, getView());
    this.context = context;
    this.typefaceProvider = typefaceProvider;
    this.imageLoader = imageLoader;
    this.imageWidthCalculator = imageWidthCalculator;
    this.intentCreator = intentCreator;
    updateContent(smpEmbed);
  }

  @Override public void updateContent(Object item) {
    // Final because the click listener below captures it. Each updateContent call replaces both
    // listeners, so a click always uses the latest embed.
    final SmpEmbed smpEmbed = (SmpEmbed) item;

    int width = imageWidthCalculator.getSizeOfArticleImage();
    imageLoader.loadImageIntoView(placeholder, smpEmbed.getImage(), width, width * 9 / 16);
    placeholder.setContentDescription("Media player video: " + smpEmbed.getCaption());
    placeholder.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = intentCreator.getSmpIntent(smpEmbed);
        if (canStartActivity(intent)) {
          context.startActivity(intent);
        } else {
          showMediaPlayerAlert();
        }
      }
    });
    placeholder.setOnTouchListener(new View.OnTouchListener(){
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Down and move show the pressed icon; any other action, such as up or cancel, restores
        // the normal one.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
          smp_play_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.smp_play_hit));
        } else {
          smp_play_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.smp_play));
        }
        // Returning false leaves the event unconsumed, so the view still handles it and the click
        // listener fires on release.
        return false;
      }
    });

    caption.setText(smpEmbed.getCaption());
    caption.setContentDescription("Caption: " + smpEmbed.getCaption());
    caption.setTypeface(typefaceProvider.getRoboto(Style.LIGHT));
  }

  private void showMediaPlayerAlert() {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(context.getResources().getString(R.string.media_player_alert_dialog_title));
    builder.setMessage(context.getResources().getString(R.string.media_player_alert_dialog_text));
    builder.setCancelable(true);
    // Install starts whatever intent getPlayStoreIntent returns; the dialog can be cancelled, and
    // Later only dismisses it.
    builder.setPositiveButton("Install", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        context.startActivity(intentCreator.getPlayStoreIntent());
      }
    });
    builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.show();
  }

  private boolean canStartActivity(Intent intent) {
    ActivityInfo activityInfo = intent.resolveActivityInfo(context.getPackageManager(), intent.getFlags());
    // Both checks are needed: null means no activity resolves the intent, and a resolved activity
    // of another app that is not exported cannot be started from here.
    return activityInfo != null && activityInfo.exported;
  }
}
