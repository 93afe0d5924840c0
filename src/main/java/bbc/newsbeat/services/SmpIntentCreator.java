package bbc.newsbeat.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import bbc.newsbeat.android.R;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.models.article.SmpEmbed;
import bbc.newsbeat.qualifiers.ForActivity;

import javax.inject.Inject;

/**
 * Builds the intents that hand a video to the media player app, or open its install page.
 */
public class SmpIntentCreator {

    private final ApplicationConfig config;
    private final Context context;

    @Inject
    public SmpIntentCreator(ApplicationConfig config, @ForActivity Context context) {
        this.config = config;
        this.context = context;
    }

    /**
     * The embed's link is appended, encoded, to the configured player URL.
     */
    public Intent getSmpIntent(SmpEmbed smpEmbed) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(config.getSmpIntentUrl() + Uri.encode(smpEmbed.getUrl())));
    }

    public Intent getPlayStoreIntent() {
        // The store link comes from the string resources, not from the config.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.media_player_playstore_link)));
    }
}
