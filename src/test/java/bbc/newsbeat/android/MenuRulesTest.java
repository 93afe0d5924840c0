/*
 * Checks two rules through the real classes under Robolectric. The first is which out-of-date
 * dialog a version check shows for a given version code. The second is that ConfigManager leaves
 * the stored config alone when the fetched config equals the cached one or when the fetch fails.
 * Each version check builds its own activity and answers through a lambda with a fixed
 * ForcedUpdateInfo. The config check uses the bundled asset config both as the cached value and as
 * the fetched one, and treats the stored file's modification time as the sign of a rewrite.
 */
package bbc.newsbeat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import bbc.newsbeat.android.versionchecking.ClosingOutOfDateDialog;
import bbc.newsbeat.android.versionchecking.NonClosingOutOfDateDialog;
import bbc.newsbeat.android.versionchecking.VersionChecker;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.repositories.caching.ConfigCache;
import bbc.newsbeat.repositories.caching.InternalDataStore;
import bbc.newsbeat.services.ForcedUpdateInfo;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit.RetrofitError;

/**
 * The rules under the menu, config and forced-update jobs: the update thresholds and when a
 * fetched config is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuRulesTest {

    @Test
    public void versionsBelowTheMinimumCloseBelowTheWarningLevelWarnOthersPass() throws Exception {
        // With a minimum of 5 and a no-warning level of 8, version 4 falls below the minimum and
        // gets the closing dialog.
        assertEquals(ClosingOutOfDateDialog.class, dialogShownFor(4));
        // Versions 5 and 7 are at or above the minimum but below 8, so both get the non-closing
        // dialog; 5 shows that the minimum itself counts as supported.
        assertEquals(NonClosingOutOfDateDialog.class, dialogShownFor(5));
        assertEquals(NonClosingOutOfDateDialog.class, dialogShownFor(7));
        // Versions 8 and 9 reach the no-warning level, so no fragment is added; the pairs 4/5 and
        // 7/8 pin both boundaries.
        assertNull(dialogShownFor(8));
        assertNull(dialogShownFor(9));
    }

    @Test
    public void anEqualOrFailedFetchLeavesTheCachedConfigAlone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConfigCache cache = new ConfigCache(new InternalDataStore(context));
        cache.setConfig(bundledConfig());
        // The test takes this to be the file the cache has just written.
        File stored = context.getFileStreamPath("config-0");
        // Setting the time back to 1000 ms means any rewrite would move it to the current time, so
        // an unchanged value proves nothing was written.
        stored.setLastModified(1000);

        ApplicationConfig equal = bundledConfig();
        // The service lambda calls success synchronously, so the whole fetch-and-compare has run
        // by the time getAndStoreConfig returns.
        new ConfigManager(callback -> callback.success(equal, null), cache, context).getAndStoreConfig();
        assertEquals(1000, stored.lastModified());

        // A network error goes through failure and must keep both the file and the in-memory
        // config unchanged.
        new ConfigManager(callback -> callback.failure(RetrofitError.networkError("http://localhost:18480/config",
                new IOException("offline"))), cache, context).getAndStoreConfig();
        assertEquals(1000, stored.lastModified());
        assertEquals(bundledConfig(), cache.getConfig());
    }

    /**
     * The dialog a check shows in a fresh activity, with thresholds 5 (minimum) and 8 (without
     * warning); null when none.
     */
    private static Class<?> dialogShownFor(int versionCode) throws Exception {
        // A fresh activity per call keeps a dialog from an earlier check out of the fragment list.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ForcedUpdateInfo info = new ForcedUpdateInfo();
        info.minimumVersion = 5;
        info.minimumVersionWithoutWarning = 8;
        new VersionChecker(host.getFragmentManager(), (component, callback) -> callback.success(info, null),
                bundledConfig()).checkVersion(versionCode);
        // The dialog is shown through a fragment transaction, and getFragments only sees it once
        // pending transactions are executed.
        host.getFragmentManager().executePendingTransactions();
        List<Fragment> shown = host.getFragmentManager().getFragments();
        return shown.isEmpty() ? null : shown.get(0).getClass();
    }

    private static ApplicationConfig bundledConfig() throws Exception {
        // Reads the config JSON bundled in the app's assets, so each call yields a new but equal
        // object.
        return new Gson().fromJson(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("application-config.json"), "UTF-8"), ApplicationConfig.class);
    }
}
