/*
 * Shows a swipeable pager of articles whose pages come from ArticlePagerAdapter. onCreate reads
 * the card IDs and starting ID from the launching intent, or parses a single eight-digit ID from
 * the data URI when the external-link alias started it, then binds the pager and selects the start
 * page. Every page change, user swipes included, goes through setArticleAsActive. It tells the
 * adapter that the old page leaves and the new one enters, and records currentIndex so the next
 * change or onPause can pause it. On recreation the saved pager index is applied after the intent
 * is processed.
 */
package bbc.newsbeat.android.article;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import bbc.newsbeat.android.NewsbeatBaseActivity;
import bbc.newsbeat.android.R;
import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class ArticleActivity extends NewsbeatBaseActivity
{
    /**
     * Keys for intent extras; toString returns the constant name, so CARD_IDS is stored under the
     * string CARD_IDS.
     */
    public enum Extras
    {
        CARD_IDS, INDEX_NAME, STARTING_ID;

        @Override
        public String toString()
        {
            return name();
        }
    }

    private static final String ARTICLE_INDEX_KEY = "article-index";
    private static final String EXTERNAL_LINK_ACTIVITY_ALIAS_NAME = "bbc.newsbeat.android.article.ExternalAlias";

    private ArticlePagerAdapter adapter;
    private Integer currentIndex;
    /**
     * Set while setArticleAsActive moves the pager, so the page listener takes only the user's
     * swipes.
     */
    private boolean movingPager;

    @InjectView(R.id.article_pager) ViewPager viewPager;
    @Inject TypefaceProvider typefaceProvider;
    @Inject EchoWrapper echo;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.slide_in_right, R.anim.shrink_out);

        setContentView(R.layout.article_pager);
        // Must run before showArticleFromIntent, which uses viewPager.
        ButterKnife.inject(this);

        // Restore the position.
        if (savedInstanceState == null)
        {
            showArticleFromIntent(getIntent());
        }
        else
        {
            // The intent is processed first so the adapter exists, and the saved index then
            // replaces the starting page.
            showArticleFromIntent(getIntent());
            setViewPagerToLastTabPosition(savedInstanceState);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        pauseCurrentFragment();
    }

    private void showArticleFromIntent(Intent intent)
    {
        if (openedFromExternalLink(intent))
            showArticleFromExternalLink(intent);
        else
            showArticleFromInternalActivity(intent);
    }

    private boolean openedFromExternalLink(Intent intent)
    {
        System.out.println(intent.getComponent().getClassName());
        return intent.getComponent().getClassName().equals(EXTERNAL_LINK_ACTIVITY_ALIAS_NAME);
    }

    private void showArticleFromExternalLink(Intent intent)
    {
        String articleId = findArticleId(intent.getData());
        // A one-element list whose only entry is the starting ID, so the start index is 0.
        initViewPager(Arrays.asList(articleId), articleId);
    }

    private String findArticleId(Uri uri)
    {
        // Takes the first run of eight digits anywhere in the URI. For a URI ending in
        // article-12345678 the ID is 12345678, and a ten-digit run yields its first eight.
        Pattern idPattern = Pattern.compile("[\\d]{8}");
        Matcher matcher = idPattern.matcher(uri.toString());
        if (!matcher.find()) throw new IllegalArgumentException("No article ID in intent data");
        return matcher.group(0);
    }

    private void showArticleFromInternalActivity(Intent intent)
    {
        initViewPager(intent.getStringArrayListExtra(Extras.CARD_IDS.toString()),
                      intent.getStringExtra(Extras.STARTING_ID.toString()));
    }

    private void setViewPagerToLastTabPosition(Bundle savedInstanceState)
    {
        // With no saved index, the page chosen from the intent stays.
        if (savedInstanceState.containsKey(ARTICLE_INDEX_KEY)) setArticleAsActive(savedInstanceState.getInt(ARTICLE_INDEX_KEY));
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putInt(ARTICLE_INDEX_KEY, viewPager.getCurrentItem());
    }

    private void initViewPager(List<String> articleIds, String startingId)
    {
        int initialIndex = getStartingIndex(articleIds, startingId);

        adapter =
            new ArticlePagerAdapter(echo, getFragmentManager(), articleIds);

        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int i)
            {
                // Ignores selections caused by setArticleAsActive itself, so programmatic moves
                // are not logged as swipes or handled twice.
                if (movingPager) return;
                adapter.logSwipe();
                setArticleAsActive(i);
            }
        });

        setArticleAsActive(initialIndex);
    }

    private void setArticleAsActive(int articleIndex)
    {
        movingPager = true;
        viewPager.setCurrentItem(articleIndex);
        movingPager = false;
        viewPager.startLayoutAnimation();

        // Pauses the previous page before currentIndex is overwritten; on the first call
        // currentIndex is null, so nothing is paused. Moving from page 2 to page 3 makes page 2
        // leave, page 3 enter and currentIndex become 3.
        pauseCurrentFragment();
        adapter.onItemEnteringScreen(articleIndex);
        currentIndex = articleIndex;
    }

    private void pauseCurrentFragment()
    {
        if (currentIndex != null) adapter.onItemLeavingScreen(currentIndex);
    }

    private int getStartingIndex(List<String> articleIds, String startingId)
    {
        // indexOf uses equals and returns the first match. For IDs a, b, c with start b the index
        // is 1, a duplicated ID resolves to its first position, and a null start ID throws unless
        // the list holds a null.
        if (articleIds == null || articleIds.isEmpty())
            throw new IllegalArgumentException("No card ids passed to ArticleActivity");

        int initialIndex = articleIds.indexOf(startingId);
        if (initialIndex == -1) throw new IllegalArgumentException("List of card IDs does not contain starting ID");
        return initialIndex;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_article, menu);
        return true;
    }

    @Override
    protected boolean hasBackButton()
    {
        return true;
    }

    @Override
    protected View getActionBarView()
    {
        String indexName = getIntent().getStringExtra(Extras.INDEX_NAME.toString());

        // When INDEX_NAME is absent, only the typeface is set and the text stays as the layout
        // defines it.
        View titleView = getLayoutInflater().inflate(R.layout.named_action_bar, null);
        TextView innerView = (TextView) titleView.findViewById(R.id.action_bar_name);
        innerView.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.MEDIUM));

        if (indexName != null)
        {
            innerView.setText(indexName);
            innerView.setContentDescription("Back to previous page: " + indexName);
        }

        return titleView;
    }
}
