/*
 * Asks the forced-update service for the current version limits, using the source URL from the
 * application config. When the response arrives, it compares those limits with the running app's
 * version code and picks which out-of-date dialog to show through the activity's fragment manager.
 * The request is asynchronous, so checkVersion returns before any dialog appears, and a failed
 * request only logs.
 */
package bbc.newsbeat.android.versionchecking;

import android.app.FragmentManager;

import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.qualifiers.ForActivity;
import bbc.newsbeat.services.ForcedUpdateInfo;
import bbc.newsbeat.services.ForcedUpdateService;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VersionChecker {

    private final Logger logger = LoggerFactory.getLogger(VersionChecker.class);
    private final FragmentManager fragmentManager;
    private final ForcedUpdateService forcedUpdateService;
    private final ApplicationConfig config;

    @Inject
    public VersionChecker(@ForActivity FragmentManager fragmentManager,
                          ForcedUpdateService forcedUpdateService,
                          ApplicationConfig config) {
        this.fragmentManager = fragmentManager;
        this.forcedUpdateService = forcedUpdateService;
        this.config = config;
    }

    public void checkVersion(final int versionCode) {
        forcedUpdateService.getListing(config.getForcedUpdatesSource(), new Callback<ForcedUpdateInfo>() {
            @Override
            public void success(ForcedUpdateInfo info, Response response) {
                // The hard limit is tested first, so a version below both thresholds gets only the
                // closing dialog. For example, with limits 10 and 15, code 8 gets the closing
                // dialog, 12 gets the other dialog, and 15 or above shows nothing.
                if (versionCode < info.minimumVersion) {
                    new ClosingOutOfDateDialog().show(fragmentManager, null);
                } else if (versionCode < info.minimumVersionWithoutWarning) {
                    new NonClosingOutOfDateDialog().show(fragmentManager, null);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                logger.error("Error getting data from: " + error.getUrl() + ". Error message: " + error.getMessage());
            }
        });
    }
}
