/*
 * Runs the whole app under Robolectric on a 360 by 640 dp screen, with the ServedContent rule
 * serving the sample content folder. Each test launches MainActivity through AppStart.launch and
 * calls AppStart.settle after every launch or action before it asserts. Tests change what is
 * served by rewriting files in the rule's folder or by stopping the server, and they read results
 * from the views, the started intents, the log, toasts and the stored files. The helpers reach
 * each tab's RecyclerView through the pager adapter's fragments and read the headline and title
 * texts of the rows that are laid out.
 */
package bbc.newsbeat.android.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bbc.newsbeat.android.MainActivity;
import bbc.newsbeat.android.R;
import bbc.newsbeat.android.article.ArticleActivity;
import bbc.newsbeat.android.index.holders.IndexItemViewHolderFactory;
import bbc.newsbeat.android.index.views.StoppableGifImageView;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.config.IndexConfig;
import bbc.newsbeat.models.Feed;
import bbc.newsbeat.models.article.Article;
import bbc.newsbeat.repositories.caching.ConfigCache;
import bbc.newsbeat.repositories.caching.DataStore;
import bbc.newsbeat.repositories.caching.InternalDataStore;

import com.google.gson.Gson;

import host.AppStart;
import host.ServedContent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The index jobs from the app's start, with the content server stand-in serving a copy of the
 * sample content folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class IndexJobsTest {

    /**
     * The rule owns the served folder: a test can rewrite a file under content.folder() to change
     * what the next fetch returns, or call stop() so that fetches fail.
     */
    @Rule
    public final ServedContent content = new ServedContent();

    @Test
    public void startShowsTheTabsAndTheFirstTabsCards() throws Exception {
        MainActivity activity = startApp();

        // The pager holds three tabs, and the first tab's list shows both a section title and a
        // card headline.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.fragment_container)).getAdapter().getCount());
        List<String> texts = texts(list(activity, 0));
        // Passing texts.toString() as the message prints the rows found if the check fails.
        assertTrue(texts.toString(), texts.contains("Top Stories"));
        assertTrue(texts.toString(), texts.contains("Student satellite sends first signal"));
    }

    @Test
    public void tappingATabShowsItsPageAndSendsAViewEvent() throws Exception {
        MainActivity activity = startApp();

        // Tapping the popular tab moves the pager to page 1; the view event is checked as a log
        // message prefix.
        activity.findViewById(R.id.popular_tab).performClick();
        AppStart.settle();

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.fragment_container)).getCurrentItem());
        assertTrue(logged("viewEvent news.popular.page"));
        // The selected tab's label turns white.
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.popular_tab)).getCurrentTextColor());
        assertTrue(texts(list(activity, 1)).contains("Most Read"));
    }

    @Test
    public void pullToRefreshFetchesTheFeedsAgainAndAnimatesTheLogoUntilAllAreIn() throws Exception {
        MainActivity activity = startApp();
        // Rewrites the highlights feed in the served folder so that refreshed cards differ from
        // the ones first shown.
        Path feed = content.folder().toPath().resolve("component/latest_highlights_json.json");
        Files.write(feed, new String(Files.readAllBytes(feed), "UTF-8")
                .replace("Student satellite sends first signal", "Satellite signal decoded").getBytes("UTF-8"));

        // The list's parent is the SwipeRefreshLayout; its listener is read from the private
        // mListener field so onRefresh runs just as a pull gesture would, without touch events.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list(activity, 0).getParent();
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(swipe, "mListener");
        listener.onRefresh();
        // The logo animation must already be running straight after onRefresh, before any queued
        // work has settled.
        assertTrue(logo(activity).isRunning());
        AppStart.settle();

        // After settling, every fetch is in: the animation has stopped, the spinner is off and the
        // rewritten headline is shown.
        assertFalse(logo(activity).isRunning());
        assertFalse(swipe.isRefreshing());
        assertTrue(texts(list(activity, 0)).contains("Satellite signal decoded"));
    }

    @Test
    public void showMoreAddsTheShowMoreFeedsNewCardsOnly() throws Exception {
        MainActivity activity = startApp();
        activity.findViewById(R.id.topics_tab).performClick();
        AppStart.settle();
        // Tab 2 is read only after the topics tab has been tapped, so its fragment has a view to
        // search.
        RecyclerView list = list(activity, 2);
        IndexAdapter adapter = (IndexAdapter) list.getAdapter();
        int cards = adapter.getCardCount();

        // The helper scrolls the button into view before clicking it, since only laid-out rows
        // have a view holder.
        showMoreButton(list).performClick();
        AppStart.settle();

        // The music show-more feed repeats two of the section's four cards and adds one.
        assertEquals(cards + 1, adapter.getCardCount());
    }

    @Test
    public void aCardsTopicOpensTheTopicPage() throws Exception {
        MainActivity activity = startApp();
        RecyclerView list = list(activity, 0);
        // Child 1 has to be a card row, because the click goes to its topic text view.
        View card = list.getChildAt(1);
        card.findViewById(R.id.card_topic_text).performClick();

        // The shadow records the intent passed to startActivity without starting it, so the test
        // can inspect the extras.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleIndexActivity.class.getName(), started.getComponent().getClassName());
        // The topic page receives its index config as a serializable extra, and its first
        // component reads the topic feed for the tech id.
        IndexConfig topic = (IndexConfig) started.getSerializableExtra(SingleIndexActivity.Extras.INDEX_CONFIG.toString());
        assertEquals("topics_feed_json?variant=tech", topic.getComponentConfigs().get(0).getSource());

        // Builds the topic page from the recorded intent to check that it loads rows from the
        // served feed.
        Activity topicPage = Robolectric.buildActivity(SingleIndexActivity.class, started).setup().get();
        AppStart.settle();
        assertTrue(texts((RecyclerView) topicPage.findViewById(R.id.index_list)).size() > 0);
    }

    @Test
    public void aSectionTitleWithATopicOpensTheTopicPage() throws Exception {
        MainActivity activity = startApp();
        activity.findViewById(R.id.topics_tab).performClick();
        AppStart.settle();
        // Row 0 on the topics tab is a section title with a topic; clicking it opens the Music
        // page, whose first component carries the music show-more source.
        list(activity, 2).getChildAt(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        IndexConfig topic = (IndexConfig) started.getSerializableExtra(SingleIndexActivity.Extras.INDEX_CONFIG.toString());
        assertEquals("Music", topic.getName());
        assertEquals("topics_feed_more_json?variant=music", topic.getComponentConfigs().get(0).getShowMoreSource());
    }

    @Test
    public void aCardOpensItsArticleAmongThePagesArticles() throws Exception {
        MainActivity activity = startApp();
        list(activity, 0).getChildAt(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), started.getComponent().getClassName());
        // The intent carries the clicked card's article id as the starting id.
        assertEquals("10000001", started.getStringExtra(ArticleActivity.Extras.STARTING_ID.toString()));
    }

    @Test
    public void theStartPreloadsFeedsAndArticlesAndClearsStaleData() throws Exception {
        // Stores a feed and an article that the served content does not list, before launch, so
        // they count as stale data.
        DataStore store = new InternalDataStore(RuntimeEnvironment.getApplication());
        store.storeObject("feed-gone_json", new Feed());
        store.storeObject("article-99999999", new Article());

        startApp();
        // Images come last, one at a time, and the stale data is cleared after them.
        for (int i = 0; i < 30 && Arrays.asList(store.getAllStoredFiles()).contains("feed-gone_json"); i++) {
            AppStart.settle();
        }

        List<String> files = Arrays.asList(store.getAllStoredFiles());
        // Stored names are "feed-" plus the feed name and "article-" plus the article id.
        assertTrue(files.toString(), files.contains("feed-latest_highlights_json"));
        assertTrue(files.toString(), files.contains("article-10000001"));
        assertTrue(files.toString(), files.contains("article-10000008"));
        assertFalse(files.contains("feed-gone_json"));
        assertFalse(files.contains("article-99999999"));
    }

    @Test
    public void cachedCardsAreShownWhenTheServerIsGone() throws Exception {
        // The first launch fills the cache; once the server stops, the second launch can only show
        // cached cards.
        startApp();
        content.stop();

        MainActivity offline = startApp();

        assertTrue(texts(list(offline, 0)).contains("Student satellite sends first signal"));
    }

    @Test
    public void aFirstStartWithTheServerGoneShowsTheIndexErrorMessage() throws Exception {
        // With nothing cached and the server stopped, the only result is the index error toast.
        content.stop();
        startApp();

        assertEquals("Could not load index data, please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offWifiPreloadingStopsAtTheDataLimitWhileOnWifiItGoesOn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Reads the bundled config asset and changes the mobile prefetch limit from 5 to 0 by text
        // replacement, which takes effect only when the asset holds exactly that text.
        String bundled = IOUtils.toString(app.getAssets().open("application-config.json"), "UTF-8");
        ApplicationConfig limited = new Gson().fromJson(
                bundled.replace("\"prefetchMobileDataLimitMb\": 5", "\"prefetchMobileDataLimitMb\": 0"), ApplicationConfig.class);
        ConfigCache configCache = new ConfigCache(new InternalDataStore(app));
        // The limited config is stored again before every launch, so each launch starts from the
        // zero limit.
        configCache.setConfig(limited);
        startApp();
        // With a zero off-Wi-Fi allowance in the default shadow network state, no article is
        // preloaded.
        assertFalse(Arrays.asList(app.fileList()).contains("article-10000001"));

        // A device without Wi-Fi has no network info for it, and is off Wi-Fi too.
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // No network info for TYPE_WIFI, as on a device without Wi-Fi, must also count as off
        // Wi-Fi.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        configCache.setConfig(limited);
        startApp();
        assertFalse(Arrays.asList(app.fileList()).contains("article-10000001"));

        // A connected Wi-Fi network lifts the limit, so the article is preloaded this time.
        connectivity.setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        configCache.setConfig(limited);
        startApp();
        assertTrue(Arrays.asList(app.fileList()).contains("article-10000001"));
    }

    private static MainActivity startApp() throws Exception {
        MainActivity activity = (MainActivity) AppStart.launch();
        AppStart.settle();
        return activity;
    }

    /**
     * getItem(tab) has to return a fragment that already has a view, or getView() would be null.
     */
    private static RecyclerView list(MainActivity activity, int tab) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.fragment_container);
        IndexPagerAdapter adapter = (IndexPagerAdapter) pager.getAdapter();
        return (RecyclerView) adapter.getItem(tab).getView().findViewById(R.id.index_list);
    }

    private static AnimationDrawable logo(MainActivity activity) {
        // The logo view is read from MainActivity's private logoView field; its drawable is the
        // animation that the refresh test checks.
        StoppableGifImageView logo = ReflectionHelpers.getField(activity, "logoView");
        return (AnimationDrawable) logo.getDrawable();
    }

    /**
     * Searches every adapter position for the show-more view type and scrolls there, because
     * findViewHolderForAdapterPosition only finds holders of laid-out rows; throws AssertionError
     * if no position has that type.
     */
    private static View showMoreButton(RecyclerView list) throws Exception {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == IndexItemViewHolderFactory.SHOW_MORE_VIEW_TYPE) {
                list.scrollToPosition(i);
                AppStart.settle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("No show more button");
    }

    /**
     * Reads only the rows currently laid out; each row can add a card headline, a section title,
     * both or neither.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View headline = row.findViewById(R.id.card_main_text);
            View title = row.findViewById(R.id.title_text);
            for (View view : new View[]{headline, title}) {
                if (view != null) {
                    texts.add(((TextView) view).getText().toString());
                }
            }
        }
        return texts;
    }

    /**
     * Checks each ShadowLog message as a prefix match, so extra text after the event name is
     * allowed.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith(message)) {
                return true;
            }
        }
        return false;
    }
}
