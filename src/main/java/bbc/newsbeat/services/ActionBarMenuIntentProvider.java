/*
 * Maps action bar menu item ids to the Intents that should be started for them. The constructor
 * builds the whole map once, from the config URLs and the activity context, so the Intents reflect
 * the config as it was at construction. getIntentFrom looks up the item's id and returns the
 * prebuilt Intent, or null for an id that is not in the map.
 */
package bbc.newsbeat.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import bbc.newsbeat.android.R;
import bbc.newsbeat.android.settings.licences.LicencesActivity;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.qualifiers.ForActivity;

import java.util.HashMap;

import javax.inject.Inject;

public class ActionBarMenuIntentProvider {

    private final ApplicationConfig config;
    private final Context context;
    private final HashMap<Integer, Intent> actionIntentMapping;

    @Inject
    public ActionBarMenuIntentProvider(ApplicationConfig config, @ForActivity Context context) {
        this.config = config;
        this.context = context;
        actionIntentMapping = new HashMap<Integer, Intent>();
        // Must run after config and context are assigned, because building the map reads both.
        setupActionIntentMapping();
    }

    public Intent getIntentFrom(MenuItem item) {
        int id = item.getItemId();
        // The same Intent object is handed out on every lookup for an id, so a caller that changes
        // it also changes what later lookups return.
        return actionIntentMapping.containsKey(id) ? actionIntentMapping.get(id) : null;
    }

    private void setupActionIntentMapping() {
        actionIntentMapping.put(R.id.action_contact, intentForUrl(config.getContactUsUrl()));
        actionIntentMapping.put(R.id.action_terms, intentForUrl(config.getTermsUrl()));
        actionIntentMapping.put(R.id.action_privacy_policy, intentForUrl(config.getPrivacyUrl()));
        actionIntentMapping.put(R.id.action_other_apps, intentForUrl(config.getOtherAppsUrl()));
        // Licences opens an activity inside the app through an explicit Intent, unlike the other
        // entries, which open URLs.
        actionIntentMapping.put(R.id.action_licences, new Intent(context, LicencesActivity.class));
    }

    private Intent intentForUrl(String url) {
        // ACTION_VIEW with the parsed Uri lets the system choose an app, such as a browser, to
        // show the page.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
