/*
 * Pages through a fixed list of article ids, creating an ArticleFragment for each position and
 * remembering it weakly so the host can tell the page on screen to resume or pause its web views.
 * Entering a page also records a page view through the echo wrapper, and logSwipe records a swipe
 * event. The ids are copied at construction, so later changes to the caller's list do not reach
 * the pager.
 */
package bbc.newsbeat.android.article;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;

import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.android.echo.EventAction;
import bbc.newsbeat.android.echo.EventName;
import bbc.newsbeat.android.echo.PageType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticlePagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> articleIds = new ArrayList<String>();
    private final EchoWrapper echo;

    /**
     * Weak references let the fragment manager drop fragments for distant pages without this map
     * keeping them alive; a cleared reference reads as no fragment.
     */
    private Map<Integer, WeakReference<ArticleFragment>> loadedFragments = new HashMap<Integer, WeakReference<ArticleFragment>>();

    public ArticlePagerAdapter(EchoWrapper echo, FragmentManager fm, List<String> articleIds) {
        super(fm);
        this.echo = echo;
        this.articleIds.addAll(articleIds);
    }

    @Override
    public Fragment getItem(int i) {
        ArticleFragment fragment = ArticleFragment.newArticleFragment(articleIds.get(i));
        // Overwrites any earlier entry for the position, since getItem can be called again for a
        // page whose fragment was destroyed.
        loadedFragments.put(i, new WeakReference<ArticleFragment>(fragment));

        return fragment;
    }

    @Override
    public int getCount() {
        return articleIds.size();
    }

    public void onItemEnteringScreen(int position) {
        ArticleFragment fragment = getCreatedFragment(position);
        if( fragment != null ) {
            fragment.onEnteringScreen();
        }
        // The page view is logged even when no fragment has been created for the position.
        logPageLoaded(position);

    }

    private void logPageLoaded(int position) {
        String assetId = articleIds.get(position);
        // For asset id "abc" the page name is "newsbeat.abc.article.page".
        String echoPageName = "newsbeat." + assetId + ".article.page";
        echo.setDataForNewPage(echoPageName, PageType.Article, assetId);
    }

    public void onItemLeavingScreen(int position) {
        ArticleFragment fragment = getCreatedFragment(position);
        if ( fragment != null ) {
            fragment.onLeavingScreen();
        }
    }

    private ArticleFragment getCreatedFragment(int position) {
        // Returns null both for positions never created and for fragments already
        // garbage-collected.
        WeakReference<ArticleFragment> fragmentRef = loadedFragments.get(position);
        if( fragmentRef != null ) {
            return fragmentRef.get();
        }
        return null;
    }

    public void logSwipe() {
        echo.userActionEvent(EventAction.Swipe, EventName.Ribbon, new HashMap<>());
    }
}
