/*
 * Starts the app through AppStart against the content served by the ServedContent rule. It checks
 * the options menu targets, the licences screen, up and back handling, cached against fetched
 * config, the two out-of-date dialogs and the analytics calls. Results are read from started
 * intents and from the log lines under the two analytics tags. Helpers start the app and let it
 * settle, find the single update dialog, and filter ShadowLog.
 */
package bbc.newsbeat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import bbc.newsbeat.android.settings.licences.LicencesActivity;
import bbc.newsbeat.android.versionchecking.ClosingOutOfDateDialog;
import bbc.newsbeat.android.versionchecking.NonClosingOutOfDateDialog;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.repositories.caching.ConfigCache;
import bbc.newsbeat.repositories.caching.InternalDataStore;

import com.google.gson.Gson;

import host.AppStart;
import host.ServedContent;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

/**
 * The menu, navigation, config, forced-update and analytics jobs from the app's start, with the
 * content server stand-in serving a copy of the sample content folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MenuJobsTest {

    /**
     * A JUnit rule on an instance field runs around each test; the update test writes threshold
     * files into its folder.
     */
    @Rule
    public final ServedContent content = new ServedContent();

    @Test
    public void menuItemsOpenTheConfigPagesAndLicencesListsTheLibraries() throws Exception {
        MainActivity activity = startApp();
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);

        List<String> opened = new ArrayList<>();
        Intent toLicences = null;
        // Every item must be consumed and start an activity; each is recorded as its title plus
        // action and URL for a web link, or as the target class for an in-app screen.
        for (int i = 0; i < menu.size(); i++) {
            assertTrue(activity.onOptionsItemSelected(menu.getItem(i)));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            opened.add(menu.getItem(i).getTitle() + " " + (intent.getData() != null
                    ? intent.getAction() + " " + intent.getData() : intent.getComponent().getClassName()));
            // Keeps the last explicit intent, the one the licences item starts, for building the
            // licences screen below.
            toLicences = intent.getComponent() != null ? intent : toLicences;
        }
        assertEquals(Arrays.asList(
                "Contact us android.intent.action.VIEW https://example.com/contact",
                "Terms of use android.intent.action.VIEW https://example.com/terms",
                "Privacy policy android.intent.action.VIEW https://example.com/privacy",
                "Other apps android.intent.action.VIEW https://example.com/apps",
                "Licences " + LicencesActivity.class.getName()), opened);
        // An item the menu does not map goes on to the framework.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_share)));
        // getNextStartedActivity pops the queue, so after the loop has taken every intent, null
        // here means the share item started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        LicencesActivity licences = Robolectric.buildActivity(LicencesActivity.class, toLicences).setup().get();
        ListAdapter rows = ((ListView) licences.findViewById(R.id.licence_list)).getAdapter();
        // Reads the same asset as raw JSON to count entries, so the expected row count follows the
        // file.
        List<?> libraries = new Gson().fromJson(new InputStreamReader(licences.getAssets().open("licences.json"), "UTF-8"), List.class);
        assertEquals(libraries.size(), rows.getCount());
        TextView dagger = (TextView) rows.getView(2, null, null).findViewById(R.id.licence_text);
        assertTrue(dagger.getText().toString(), dagger.getText().toString().startsWith("Dagger\n\nCopyright 2012 Square, Inc.\n"));
        for (int i = 0; i < rows.getCount(); i++) {
            // (?s) lets . cross newlines, so a placeholder left anywhere in a multi-line licence
            // fails the check.
            assertFalse(rows.getItem(i).toString(), rows.getItem(i).toString().matches("(?s).*\\{(owner|year)}.*"));
        }
        String pageView = lastLogged("Echo: viewEvent newsbeat.licences.page ");
        // The licences view event names the index as its referrer, because the screen was opened
        // from the main screen.
        assertTrue(pageView, pageView.contains("page_type=licences") && pageView.contains("referring_page_type=index"));
    }

    @Test
    public void upAndBackFinishTheScreenAndSendTheirEvents() throws Exception {
        MainActivity main = startApp();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_licences));
        Intent toLicences = shadowOf(main).getNextStartedActivity();

        // Three separate screens built from the same intent exercise the custom title view, the
        // home item and the back key one at a time.
        LicencesActivity viaBar = Robolectric.buildActivity(LicencesActivity.class, toLicences).setup().get();
        viaBar.getActionBar().getCustomView().performClick();
        assertTrue(viaBar.isFinishing());

        LicencesActivity viaHome = Robolectric.buildActivity(LicencesActivity.class, toLicences).setup().get();
        String pageView = lastLogged("Echo: viewEvent newsbeat.licences.page ");
        // Read after viaHome is set up: its view event carries the up-button referrer recorded by
        // the click on viaBar.
        assertTrue(pageView, pageView.contains("referring_object=from-up-button") && pageView.contains("load_interaction=from-tap"));
        assertTrue(viaHome.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(viaHome.isFinishing());

        LicencesActivity viaBack = Robolectric.buildActivity(LicencesActivity.class, toLicences).setup().get();
        assertTrue(lastLogged("Echo: viewEvent newsbeat.licences.page ").contains("referring_object=from-up-button"));
        viaBack.onBackPressed();
        assertTrue(viaBack.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        List<String> userActions = analytics().stream().filter(line -> line.startsWith("Echo: userActionEvent"))
                .collect(Collectors.toList());
        // Two up-button clicks, from the title view and the home item, then two back-button
        // clicks, from the licences screen and the main screen, each with empty labels.
        assertEquals(Arrays.asList("Echo: userActionEvent click up-button {}", "Echo: userActionEvent click up-button {}",
                "Echo: userActionEvent click back-button {}", "Echo: userActionEvent click back-button {}"), userActions);
    }

    @Test
    public void sessionUsesTheCachedConfigAndTheFetchStoresAChangedOne() throws Exception {
        // Seeds the cache before launch with the bundled config whose contact URL has been
        // changed, so the cached and fetched configs can be told apart.
        ConfigCache cache = new ConfigCache(new InternalDataStore(RuntimeEnvironment.getApplication()));
        String bundled = IOUtils.toString(RuntimeEnvironment.getApplication().getAssets().open("application-config.json"), "UTF-8");
        cache.setConfig(new Gson().fromJson(bundled.replace("example.com/contact", "example.com/cached"), ApplicationConfig.class));

        Activity activity = AppStart.launch();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_contact));
        // Before settling, the menu already uses the cached config.
        assertEquals("https://example.com/cached", shadowOf(activity).getNextStartedActivity().getDataString());

        AppStart.settle();
        // After settling, the served config, with the original contact URL, has replaced the
        // cached one.
        assertEquals("https://example.com/contact", cache.getConfig().getContactUsUrl());
    }

    @Test
    public void outOfDateVersionsGetTheUpdateDialogs() throws Exception {
        Path thresholds = content.folder().toPath().resolve("component/forced_update_android_json.json");
        // With this pair the installed version is below minimumVersion, so the closing dialog is
        // expected, and its button finishes the activity.
        Files.write(thresholds, "{\"minimumVersion\": 2, \"minimumVersionWithoutWarning\": 3}".getBytes("UTF-8"));
        MainActivity closed = startApp();
        updateDialog(closed, ClosingOutOfDateDialog.class).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The looper is idled so any work the click posts runs before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed.isFinishing());

        // With this pair the version meets the minimum but not the no-warning level, so the
        // dismissable warning is expected and the activity keeps running.
        Files.write(thresholds, "{\"minimumVersion\": 1, \"minimumVersionWithoutWarning\": 2}".getBytes("UTF-8"));
        MainActivity warned = startApp();
        AlertDialog warning = updateDialog(warned, NonClosingOutOfDateDialog.class);
        warning.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(warning.isShowing());
        assertFalse(warned.isFinishing());
    }

    @Test
    public void startAndTabSwitchesSendTheirAnalytics() throws Exception {
        MainActivity activity = startApp();
        // Launch alone must start the tracker, set the latest section and send the latest page's
        // view event.
        assertTrue(analytics().contains("Chartbeat: startTrackerWithAccountId 00000 example.com"));
        assertTrue(analytics().contains("Chartbeat: setSections android-news, latest"));
        assertTrue(lastLogged("Echo: viewEvent news.latest.page ").contains("page_type=index"));

        // Cleared so only lines from the tab switch are counted below.
        ShadowLog.clear();
        activity.findViewById(R.id.topics_tab).performClick();
        AppStart.settle();
        List<String> sent = analytics();
        assertEquals(Arrays.asList("Echo: userActionEvent click tab-switcher {}", "Chartbeat: trackView Topics Topics",
                "Chartbeat: setSections android-news, topics-list"), sent.subList(0, 3));
        String viewEvent = lastLogged("Echo: viewEvent news.topics.page ");
        for (String label : new String[] {"referring_object=from-tab-switcher", "load_interaction=from-tap",
                "referring_page_type=index", "page_type=index"}) {
            assertTrue(viewEvent, viewEvent.contains(label));
        }
        assertEquals(4, sent.size());
    }

    /**
     * AppStart.launch returns before startup work such as the config fetch has run; settle runs
     * it, so tests see the settled screen.
     */
    private static MainActivity startApp() throws Exception {
        MainActivity activity = (MainActivity) AppStart.launch();
        AppStart.settle();
        return activity;
    }

    /**
     * Fails unless exactly one DialogFragment is attached and it has the expected class, then
     * returns its showing AlertDialog.
     */
    private static AlertDialog updateDialog(Activity activity, Class<? extends DialogFragment> type) {
        List<Fragment> dialogs = activity.getFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof DialogFragment).collect(Collectors.toList());
        assertEquals(1, dialogs.size());
        assertEquals(type, dialogs.get(0).getClass());
        return (AlertDialog) ((DialogFragment) dialogs.get(0)).getDialog();
    }

    private static List<String> analytics() {
        // Keeps only lines under either analytics tag, formatted as tag, colon, space and message,
        // which is the form the expected strings use.
        return ShadowLog.getLogs().stream().filter(item -> item.tag.equals("Echo") || item.tag.equals("Chartbeat"))
                .map(item -> item.tag + ": " + item.msg).collect(Collectors.toList());
    }

    /**
     * The prefix ends with a space, so a page name that only starts with the same text does not
     * match; the latest matching line is returned.
     */
    private static String lastLogged(String prefix) {
        List<String> lines = analytics().stream().filter(line -> line.startsWith(prefix)).collect(Collectors.toList());
        // On failure, the message lists every analytics line, to show what was logged instead.
        assertFalse(prefix + " not in " + analytics(), lines.isEmpty());
        return lines.get(lines.size() - 1);
    }
}
