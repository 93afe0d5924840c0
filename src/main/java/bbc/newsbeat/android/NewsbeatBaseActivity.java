/*
 * Gives its subclass activities shared action bar setup, options menu handling, up and back
 * logging, and a static count of started instances. onStart increments the count and onStop
 * decrements it. A count of zero at onStart means no such activity was visible, which is treated
 * as the app loading and restarts tracking and config fetching. onCreate builds the action bar
 * from the subclass's hasBackButton and getActionBarView answers.
 */
package bbc.newsbeat.android;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.android.echo.EventAction;
import bbc.newsbeat.android.echo.EventName;
import bbc.newsbeat.android.echo.LoadInteraction;
import bbc.newsbeat.android.echo.ReferringObject;
import bbc.newsbeat.services.ActionBarMenuIntentProvider;
import bbc.newsbeat.services.ChartbeatWrapper;

import java.util.HashMap;

import javax.inject.Inject;

public abstract class NewsbeatBaseActivity extends InjectableActivity {
    @Inject
    ChartbeatWrapper chartbeat;
    @Inject
    EchoWrapper echo;
    @Inject
    ActionBarMenuIntentProvider intentProvider;

    @Inject
    ConfigManager configManager;

    /**
     * Changed only from lifecycle callbacks, which run on the main thread; subclasses read it
     * through appIsBeingLoaded.
     */
    public static int numberOfNewsbeatActivities = 0;

    @Override
    protected void onStop() {
        super.onStop();
        // Lifecycle order keeps the count above zero during a switch. When one activity opens
        // another, the new one's onStart runs before the old one's onStop, so the count goes 1, 2,
        // 1 and no load is detected.
        numberOfNewsbeatActivities--;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (appIsBeingLoaded()) {
            echo.setLoadingInfo(ReferringObject.AppResume, LoadInteraction.Auto, null);
            chartbeat.startTracking();
            configManager.getAndStoreConfig();
        }

        numberOfNewsbeatActivities++;
    }

    protected boolean appIsBeingLoaded() {
        return numberOfNewsbeatActivities == 0;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.newsbeat, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        if (item.getItemId() == android.R.id.home) {
            onUpButtonPressed();
        } else {
            // Items the provider maps to an intent open it; any other item falls back to the
            // default handling and its result.
            Intent intent = intentProvider.getIntentFrom(item);
            if (intent != null) {
                startActivity(intent);
            } else {
                handled = super.onOptionsItemSelected(item);
            }
        }
        return handled;
    }

    // Method defined in xml
    public void onUpButtonPressed(View view) {
        onUpButtonPressed();
    }

    public void onUpButtonPressed() {
        logUpButtonPressed();

        // Closes only this activity; it does not start a parent.
        finish();
    }

    private void logUpButtonPressed() {
        echo.userActionEvent(EventAction.Click, EventName.UpButton, new HashMap<String, String>());
        echo.setLoadingInfo(ReferringObject.UpButton, LoadInteraction.Tap, null);
    }

    public void onBackPressed() {
        echo.userActionEvent(EventAction.Click, EventName.BackButton, new HashMap<String, String>());
        echo.setLoadingInfo(ReferringObject.BackButton, LoadInteraction.Tap, null);

        super.onBackPressed();
    }

    protected void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowCustomEnabled(true);

        // With no back button the home area is hidden entirely rather than shown without the up
        // arrow.
        if (hasBackButton()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            actionBar.setDisplayShowHomeEnabled(false);
        }
        actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        // Called during onCreate, so subclasses build their action bar view before their own
        // onCreate body runs.
        actionBar.setCustomView(getActionBarView());
    }

    protected abstract boolean hasBackButton();
    protected abstract View getActionBarView();
}
