/*
 * Builds an ACTION_SEND intent whose plain-text body joins a headline and a URL, for the platform
 * share chooser.
 */
package bbc.newsbeat.android;

import android.content.Intent;

import bbc.newsbeat.config.ApplicationConfig;

import javax.inject.Inject;

public class ShareIntentCreator {
    private ApplicationConfig config;

    @Inject
    public ShareIntentCreator(ApplicationConfig config){
        this.config = config;
    }

    public Intent getShareIntent(String headline, String url){
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        return sharingIntent.putExtra(Intent.EXTRA_TEXT, getShareText(headline, url));
    }

    private String getShareText(String headline, String url){
        return headline + " - " + url;
    }

}
