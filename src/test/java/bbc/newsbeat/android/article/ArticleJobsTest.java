/*
 * Drives the article screens from a real launch of the app under Robolectric, with the
 * ServedContent rule answering the app's content requests from a folder. Each test starts at the
 * main activity, gets an article intent by tapping the first card, builds ArticleActivity from it,
 * and calls AppStart.settle to let pending loads finish before checking rows, started intents,
 * dialogs and log lines. The row helpers read the list of the fragment on screen and walk its view
 * tree for visible texts. Several tests also feed parsed articles straight into that list's
 * ArticleAdapter and pass old views back into getView, to check how rows are rebound when reused.
 */
package bbc.newsbeat.android.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.android.article.viewholders.embedding.IncludedHtmlViewHolder;
import bbc.newsbeat.android.index.SingleIndexActivity;
import bbc.newsbeat.config.IndexConfig;
import bbc.newsbeat.models.article.Article;
import bbc.newsbeat.services.ArticleItemDeserializerTest;

import host.AppStart;
import host.ServedContent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWebView;

/**
 * The article jobs walked from the app's start, against the content server stand-in. The screen is
 * tall enough for the article list to lay out all of its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp")
public class ArticleJobsTest {

    /**
     * Serves the content the app fetches; tests may add files to its folder before the app asks
     * for them.
     */
    @Rule
    public final ServedContent content = new ServedContent();
    /**
     * The launched main activity, whose card list every article intent starts from.
     */
    private Activity main;

    @Before
    public void startFromTheLauncher() throws Exception {
        main = AppStart.launch();
        // Lets the startup loads finish so the card list has rows to tap.
        AppStart.settle();
    }

    @Test
    public void tappingACardOpensItsArticleAndSwipingShowsTheNext() throws Exception {
        Intent intent = tapFirstCard();
        // The intent carries the tapped card's id and the ids of all eight cards on the page,
        // which the article pager moves through.
        assertEquals("10000001", intent.getStringExtra("STARTING_ID"));
        assertEquals(8, intent.getStringArrayListExtra("CARD_IDS").size());

        Activity article = show(intent);
        assertEquals("Student-built satellite sends its first signal home", rowTexts(article).get(0));

        ((ViewPager) article.findViewById(R.id.article_pager)).setCurrentItem(1);
        // After the pager moves to the second page, settling lets that article load before its
        // rows are read.
        AppStart.settle();
        assertEquals("Summer festival line-up announced for the coast", rowTexts(article).get(0));
        // A swipe logs a swipe action and the new page's view, both under the same tag.
        assertTrue(logged("Echo", "userActionEvent swipe ribbon"));
        assertTrue(logged("Echo", "viewEvent newsbeat.10000002.article.page"));
    }

    @Test
    public void openingALaterArticleLogsItsViewOnceAndNoSwipe() throws Exception {
        show(opening("10000002"));
        // Opening straight onto the second article must count one view of it and no swipe.
        assertEquals(1, timesLogged("Echo", "viewEvent newsbeat.10000002.article.page"));
        assertEquals(0, timesLogged("Echo", "userActionEvent swipe ribbon"));
    }

    @Test
    public void theArticleShowsEachItemInOrder() throws Exception {
        Activity article = show(tapFirstCard());
        // The main image heads the list, above the rows.
        assertTrue(currentList(article).getChildAt(0).findViewById(R.id.article_image).isShown());

        // Every row is laid out on the tall screen, so this holds all visible texts of the article
        // in order.
        List<String> texts = rowTexts(article);
        texts.remove(4); // the metadata's age of the story, which depends on today
        assertEquals(Arrays.asList(
                "Student-built satellite sends its first signal home",
                "Sam Carter", "Technology reporter", "TECHNOLOGY",
                "A satellite designed and built by university students has sent its first signal back to Earth.",
                "The shoebox-sized craft was launched last week and passed over the team's ground station just after midnight.",
                "A signal from orbit",
                "The signal was picked up by other student teams and by radio fans who follow amateur satellites.",
                "Months of late nights",
                "The team of twelve spent eighteen months testing the craft in a borrowed clean room.",
                "The team listening for the first signal",
                "The satellite", "Ten centimetres a side", "Weighs 1.3 kg", "Figures from the team",
                "\u201c", "When the first beep came through, the whole room went silent, then everyone cheered.",
                "Priya Lane", "Project lead",
                "The satellite will spend the next year measuring temperatures in the upper atmosphere.",
                "Related stories", "How much screen time do young people really have?",
                "Game studio run by teenagers releases its first title",
                "Related topics", "MUSIC"), texts.subList(0, 25));

        // The topic feed: title, then headline, topic and age of four cards; most read numbers them.
        List<String> topicFeed = texts.subList(25, texts.indexOf("Most Read"));
        // Each topic-feed card gives three texts, headline, topic and age, so 13 is the title plus
        // four cards of three.
        assertEquals(Arrays.asList("More Technology Stories", "Student satellite sends first signal", "TECHNOLOGY"),
                topicFeed.subList(0, 3));
        assertEquals(13, topicFeed.size());
        List<String> mostRead = texts.subList(texts.indexOf("Most Read"), texts.size() - 1);
        assertEquals(Arrays.asList("Most Read", "1", "Screen time: what the numbers say"), mostRead.subList(0, 3));
        assertEquals(17, mostRead.size());
        assertEquals("Copyright \u00a9 News Reader", texts.get(texts.size() - 1));

        ((View) rowWithText(article, "Student satellite sends first signal").getParent()).performClick();
        // The click goes to the headline's parent view, the card, and must start an article with
        // that card's id.
        Intent card = shadowOf(article).getNextStartedActivity();
        assertEquals(Arrays.asList(ArticleActivity.class.getName(), "10000001"),
                Arrays.asList(card.getComponent().getClassName(), card.getStringExtra("STARTING_ID")));
    }

    @Test
    public void aReusedImageOrQuoteRowShowsTheCaptionAndSourceAnEarlierItemHid() throws Exception {
        ListView list = currentList(show(opening("10000001")));
        // The list wraps the adapter because of the image header, so the adapter is unwrapped to
        // drive it directly.
        ArticleAdapter adapter = adapter(list);
        adapter.setArticle(ArticleItemDeserializerTest.parse("{'headline': 'H', 'content': ["
                + "{'type': 'image', 'imagePath': '/a.png', 'caption': '', 'altText': ''}, {'type': 'quote', 'text': 'q'},"
                + "{'type': 'image', 'imagePath': '/b.png', 'caption': 'Second caption', 'altText': ''},"
                + "{'type': 'quote', 'text': 'q', 'sourceName': 'Named Source', 'sourceTitle': 'Skipper'}]}"));
        // Rows 0 to 2 are the headline, byline and metadata; the second image and quote reuse the first ones' rows.
        View image = adapter.getView(5, adapter.getView(3, null, list), list);
        // Each image and quote row is first built for the earlier item and then passed back to
        // getView, as a recycling list would; the first image has an empty caption and the first
        // quote has no source.
        View quote = adapter.getView(6, adapter.getView(4, null, list), list);
        // texts skips views that are not visible, so a caption or source left hidden from the
        // earlier item would drop out of these lists.
        assertEquals(Arrays.asList("Second caption"), texts(image));
        assertEquals(Arrays.asList("\u201c", "q", "Named Source", "Skipper"), texts(quote));
    }

    @Test
    public void aSecondArticleOnTheSameAdapterShowsItsOwnEmbedTopicAndRelatedTopics() throws Exception {
        Activity article = show(opening("10000001"));
        ListView list = currentList(article);
        ArticleAdapter adapter = adapter(list);
        // The first article has an oembed and no additional topics, so its metadata, embed and
        // topics rows exist to be reused.
        adapter.setArticle(ArticleItemDeserializerTest.parse("{'headline': 'H', 'timestamp': '2026-12-12T08:15:00Z',"
                + "'additional_topics': [], 'content': [{'type': 'oembed', 'url': 'http://localhost:18480/embed/poll-01.html'}]}"));
        // Rows 0 to 2 are the headline, byline and metadata, then the embed and the related topics.
        View metadata = adapter.getView(2, null, list);
        // Binding row 3 starts the embed for the first article before the second article replaces
        // it.
        adapter.getView(3, null, list);
        View topics = adapter.getView(4, null, list);
        // The second article replaces the embed with included HTML and adds a primary and an
        // additional topic.
        adapter.setArticle(ArticleItemDeserializerTest.parse("{'headline': 'H', 'timestamp': '2026-12-12T08:15:00Z',"
                + "'primary_topic': {'id': 'film', 'name': 'Film'}, 'additional_topics': [{'id': 'music', 'name': 'Music'}],"
                + "'content': [{'type': 'includeHtmlContent', 'includeHtml': '<p>x</p>', 'dependencies': []}]}"));

        // Built without a reused view, row 3 must use the included-HTML holder, so the row kind
        // follows the current article.
        assertTrue(adapter.getView(3, null, list).getTag() instanceof IncludedHtmlViewHolder);
        // The reused topics row, empty for the first article, must now list the new additional
        // topic.
        assertEquals(Arrays.asList("Related topics", "MUSIC"), texts(adapter.getView(4, topics, list)));
        View shownMetadata = adapter.getView(2, metadata, list);
        // The primary topic leads the reused metadata row in upper case, and its click opens an
        // index page named after that topic.
        assertEquals("FILM", texts(shownMetadata).get(0));
        findText(shownMetadata, "FILM").performClick();
        Intent page = shadowOf(article).getNextStartedActivity();
        assertEquals("Film", ((IndexConfig) page.getSerializableExtra("INDEX_CONFIG")).getName());
    }

    @Test
    public void aReusedIndexRowShowsOnlyTheFeedItWasLastGiven() throws Exception {
        ListView list = currentList(show(opening("10000001")));
        ArticleAdapter adapter = adapter(list);
        // Copying the tech feed under the space and ocean variants gives the server answers for
        // two topic feeds the app has not cached.
        Path feeds = content.folder().toPath().resolve("component");
        Files.copy(feeds.resolve("topics_feed_json@variant=tech.json"), feeds.resolve("topics_feed_json@variant=space.json"));
        Files.copy(feeds.resolve("topics_feed_json@variant=tech.json"), feeds.resolve("topics_feed_json@variant=ocean.json"));

        // The uncached topic feed comes after the row has been given the cached most-read index.
        adapter.setArticle(onTopic("space", "Space"));
        int mostRead = adapter.getCount() - 2;
        // Binding the row to the topic feed first starts the space feed's fetch, then the row is
        // reused for the cached most-read index before that fetch returns.
        View row = adapter.getView(mostRead, adapter.getView(mostRead - 1, null, list), list);
        // Settling delivers the space feed late; the row must still show most read, all 17 texts
        // of it.
        AppStart.settle();
        List<String> texts = texts(row);
        assertEquals(Arrays.asList("Most Read", "1", "Screen time: what the numbers say"), texts.subList(0, 3));
        assertEquals(17, texts.size());

        // An uncached feed given last still reaches the row after a garbage collection, in place of the old cards.
        adapter.setArticle(onTopic("ocean", "Ocean"));
        // The row is given back to the topic-feed position, now for the ocean topic, whose feed is
        // also fetched.
        adapter.getView(mostRead - 1, row, list);
        System.gc();
        AppStart.settle();
        texts = texts(row);
        assertEquals(Arrays.asList("More Ocean Stories", "Student satellite sends first signal"), texts.subList(0, 2));
        // 13 texts is the topic feed's title plus four cards of three, replacing most read's 17.
        assertEquals(13, texts.size());
    }

    @Test
    public void oEmbedFetchesTheDiscoveredJsonAndLoadsItsHtml() throws Exception {
        Activity article = show(opening("10000002"));
        // Article 10000002 holds an oembed item, shown in a web view row.
        WebView web = row(article, R.id.article_webview);
        // Settling lets the embed's JSON be discovered and fetched before the loaded HTML is read.
        AppStart.settle();
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(web).getLastLoadDataWithBaseURL();
        // The HTML is loaded with the embed page's own directory as its base.
        assertEquals("http://localhost:18480/embed/", loaded.baseUrl);
        assertTrue(loaded.data.contains("<div class=\"poll\">"));
        // The web view's content description comes from the embed's title.
        assertEquals("Poll: which day of the festival are you most looking forward to?", web.getContentDescription());

        // A link no app takes is dropped; a window the page opens leaves the embed's own view to be paused.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, starting an intent that no activity resolves fails, so a link
        // with an unknown scheme has no taker; returning true keeps the web view from loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nosuchapp://poll"));
        // A message holding a WebViewTransport is what onCreateWindow gets when the page opens a
        // window.
        Message window = Message.obtain(new Handler(Looper.getMainLooper()));
        window.obj = web.new WebViewTransport();
        shadowOf(web).getWebChromeClient().onCreateWindow(web, false, true, window);
        ((ViewPager) article.findViewById(R.id.article_pager)).setCurrentItem(2);
        // Moving two pages away must still pause the embed's own web view after the page has
        // opened a window.
        assertTrue(shadowOf(web).wasOnPauseCalled());
    }

    @Test
    public void includedHtmlLoadsWithItsDependenciesAndResizes() throws Exception {
        // Article 10000004 holds included HTML with one dependency.
        Activity article = show(opening("10000004"));
        WebView web = row(article, R.id.article_webview);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals("https://example.com/idt/", loaded.baseUrl);
        // The dependency map in the loaded HTML points at the served content's host.
        assertTrue(loaded.data.contains("bbcRequireMap = {\"bar-chart\":\"http://localhost:18480/idt/bar-chart\"}"));
        // The page script reports its height through the registered bridge object.
        assertTrue(loaded.data.contains("Newsbeat.resize(height)"));

        ((IncludedHtmlViewHolder) shadowOf(web).getJavascriptInterface("Newsbeat")).resize(120);
        // The reported height is in CSS pixels and is scaled by density; at density 2, 120 becomes
        // a layout height of 240.
        assertEquals((int) (120 * article.getResources().getDisplayMetrics().density), web.getLayoutParams().height);
    }

    @Test
    public void videoPlaceholderStartsThePlayerOrOffersItsInstallPage() throws Exception {
        // Article 10000003 holds a video item, whose row shows a placeholder image.
        Activity article = show(opening("10000003"));
        View placeholder = row(article, R.id.video_placeholder_image);

        // With no app taking the player scheme, the click shows a dialog offering the player's
        // store page.
        placeholder.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Media player needed", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the button's click posts before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.example.mediaplayer", shadowOf(article).getNextStartedActivity().getDataString());

        // Registers an exported activity whose VIEW filter takes the player scheme.
        ComponentName player = new ComponentName("com.example.mediaplayer", "com.example.mediaplayer.Play");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mediaplayer");
        packageManager().addActivityIfNotPresent(player).exported = true;
        packageManager().addIntentFilterForActivity(player, filter);
        placeholder.performClick();
        // Once an app takes the scheme, the click starts it directly, with the media URL encoded
        // as a query parameter.
        assertEquals("mediaplayer://play?url=https%3A%2F%2Fexample.com%2Fmedia%2Fclip-0003",
                shadowOf(article).getNextStartedActivity().getDataString());
    }

    @Test
    public void relatedAndParagraphLinksOpenArticlesThroughTheAlias() throws Exception {
        Activity article = show(tapFirstCard());
        TextView related = row(article, R.id.related_card_text);
        related.performClick();
        Intent link = shadowOf(article).getNextStartedActivity();
        // A related story opens as a web link to the article.
        assertEquals("https://example.com/news/10000004", link.getDataString());

        // The manifest maps such links to the alias activity, which the test then launches with
        // the same intent.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals("bbc.newsbeat.android.article.ExternalAlias", target.activityInfo.name);
        Activity linked = show(new Intent(link).setClassName(target.activityInfo.packageName, target.activityInfo.name));
        // The linked article's headline heads its rows.
        assertEquals("How much screen time do young people really have?", rowTexts(linked).get(0));

        TextView paragraph = rowWithText(article, "The signal was picked up");
        // The paragraph's links are URL spans on its text.
        URLSpan[] spans = ((Spanned) paragraph.getText()).getSpans(0, paragraph.length(), URLSpan.class);
        assertEquals("https://example.com/news/10000007", spans[0].getURL());
        spans[0].onClick(paragraph);
        // The paragraph's article link resolves to the same alias.
        assertEquals(target.activityInfo.name, RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(shadowOf(article).getNextStartedActivity(), 0).activityInfo.name);
        // The second link leads off the site and is kept as given.
        assertEquals("https://example.org/amsat", spans[1].getURL());
    }

    @Test
    public void topicLinksOpenTheTopicPage() throws Exception {
        Activity article = show(tapFirstCard());
        // The primary topic in the metadata opens the single-index page.
        rowWithText(article, "TECHNOLOGY").performClick();
        Intent topic = shadowOf(article).getNextStartedActivity();
        assertEquals(SingleIndexActivity.class.getName(), topic.getComponent().getClassName());
        // Primary and related topic links log different click names.
        assertTrue(logged("Echo", "userActionEvent click homed-topic-link"));

        rowWithText(article, "MUSIC").performClick();
        // The related topic's page is built from the started intent and settled, so its feed
        // loads.
        Activity page = Robolectric.buildActivity(SingleIndexActivity.class, shadowOf(article).getNextStartedActivity()).setup().get();
        AppStart.settle();
        assertTrue(logged("Echo", "userActionEvent click related-topic-link"));
        assertEquals("Music", ((TextView) page.findViewById(R.id.action_bar_name)).getText().toString());
        assertTrue(texts(page.getWindow().getDecorView()).contains("Small-town band tops the chart"));
    }

    @Test
    public void shareListsTheAppsTakingTheTextAndStartsTheChosenOne() throws Exception {
        // Registers one activity taking plain-text sends, so that exactly one app can take the
        // shared text.
        ComponentName app = new ComponentName("com.example.chat", "com.example.chat.Send");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        packageManager().addActivityIfNotPresent(app);
        packageManager().addIntentFilterForActivity(app, filter);

        Activity article = show(tapFirstCard());
        shadowOf(article).clickMenuItem(R.id.menu_item_share);
        AppStart.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The share dialog lists only apps whose filters take the text, which here is the one
        // registered.
        assertEquals(1, shadowOf(dialog).getItems().length);
        shadowOf(dialog).clickOnItem(0);

        Intent sent = shadowOf(article).getNextStartedActivity();
        assertEquals(app, sent.getComponent());
        // The shared text is the headline, a dash and the article's web address.
        assertEquals("Student-built satellite sends its first signal home - https://example.com/news/10000001",
                sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(logged("Echo", "userActionEvent click share-menu-button"));
    }

    @Test
    public void anArticleTheServerLacksShowsTheErrorPage() throws Exception {
        // The card list is replaced so the starting id is one the served content lacks.
        Intent intent = tapFirstCard();
        intent.putStringArrayListExtra("CARD_IDS", new ArrayList<>(Arrays.asList("10000001", "99999999")));
        intent.putExtra("STARTING_ID", "99999999");
        Activity article = show(intent);
        View page = currentFragment(article).getView();
        // Only the page of the missing article is checked: its error view shows and its article
        // layout is gone.
        assertTrue(page.findViewById(R.id.error_page).isShown());
        assertEquals(View.GONE, page.findViewById(R.id.article_layout).getVisibility());
    }

    // Helpers

    private Intent tapFirstCard() {
        // Takes the first shown RecyclerView in the main window as the card list.
        RecyclerView cards = find(main.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < cards.getChildCount(); i++) {
            // Only rows holding card main text are cards; other rows are skipped, and only the
            // first card is tapped.
            if (cards.getChildAt(i).findViewById(R.id.card_main_text) != null) {
                cards.getChildAt(i).performClick();
                break;
            }
        }
        // Fails the test unless the tap started ArticleActivity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The app's own intent from a card tap, starting at another of the page's articles. */
    private Intent opening(String articleId) {
        // Keeps the tapped page's card list and moves only the starting article.
        return tapFirstCard().putExtra("STARTING_ID", articleId);
    }

    private static Activity show(Intent intent) throws InterruptedException {
        // setup takes the activity through create, start, resume and showing its window.
        Activity activity = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        AppStart.settle();
        return activity;
    }

    private static Fragment currentFragment(Activity article) {
        for (Fragment fragment : article.getFragmentManager().getFragments()) {
            // The fragment whose user-visible hint is set is taken to be the page on screen.
            if (fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        // Fails instead of returning null when no page is marked visible.
        throw new AssertionError("no article shown");
    }

    private static ListView currentList(Activity article) {
        return (ListView) currentFragment(article).getView().findViewById(R.id.article_items_list);
    }

    /** An article of one quote on the given primary topic. */
    private static Article onTopic(String id, String name) {
        return ArticleItemDeserializerTest.parse("{'headline': 'H', 'timestamp': '2026-12-12T08:15:00Z', 'primary_topic': {'id': '"
                + id + "', 'name': '" + name + "'}, 'content': [{'type': 'quote', 'text': 'q'}]}");
    }

    private static ArticleAdapter adapter(ListView list) {
        // The image header makes the list wrap the article adapter in a HeaderViewListAdapter.
        return (ArticleAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** The rows the shown article's list lays out, after the main image. */
    private static List<View> rows(Activity article) {
        ListView list = currentList(article);
        // The wrapped count includes the header, so this asserts that every row is laid out; it
        // relies on the tall screen qualifier.
        assertEquals(list.getAdapter().getCount(), list.getChildCount());
        List<View> rows = new ArrayList<>();
        // Starts after the header views, so the main image is left out.
        for (int i = list.getHeaderViewsCount(); i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T row(Activity article, int id) {
        for (View row : rows(article)) {
            if (row.findViewById(id) != null) {
                // Returns the first row holding the id, in list order.
                return (T) row.findViewById(id);
            }
        }
        throw new AssertionError("no row holds " + id);
    }

    private static TextView rowWithText(Activity article, String start) {
        for (View row : rows(article)) {
            // Matches the first visible TextView whose text starts with the given prefix, so
            // partial text is enough.
            TextView found = findText(row, start);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no row shows " + start);
    }

    private static List<String> rowTexts(Activity article) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(article)) {
            // Concatenates each row's texts in row order.
            texts.addAll(texts(row));
        }
        return texts;
    }

    /** The texts a view shows, leaving out views that are not visible. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible or gone view drops its whole subtree, since its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty TextViews add nothing, so blank labels do not shift positions in the lists.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            // A ViewGroup that is also a TextView would still have its children walked below.
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static TextView findText(View view, String start) {
        // Checks only this view's own visibility, not its parents'; the first match in depth-first
        // order wins.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().toString().startsWith(start)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), start);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> T find(View view, Class<T> type) {
        // isShown also requires every ancestor to be visible, so hidden card lists are skipped.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, so the first shown match in child order is returned, or null if
                // there is none.
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean logged(String tag, String start) {
        // True when at least one message under the tag starts with the prefix.
        return timesLogged(tag, start) > 0;
    }

    private static int timesLogged(String tag, String start) {
        int times = 0;
        // Robolectric keeps logs for the whole test, so messages from earlier steps are counted
        // too.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                times++;
            }
        }
        return times;
    }

    private static ShadowPackageManager packageManager() {
        // The shadow of the application's package manager, through which tests register extra
        // activities and filters.
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }
}
