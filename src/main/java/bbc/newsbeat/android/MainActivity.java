/*
 * Shows the main index screen: a ViewPager of pages from the injected adapter, a row of three text
 * tabs with separators that mirror the selected page, and an animated logo in a custom action bar.
 * The base class's onCreate calls getActionBarView, which creates logoView, before the rest of
 * onCreate here binds views, styles the tabs, attaches the pager and restores the saved page. A
 * tab click goes through switchToTab, which logs a tap and moves the pager. The page-change
 * listener then calls setTabAsActive to restyle the tabs, update the logo's description and report
 * a page view.
 */
package bbc.newsbeat.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.android.echo.EventAction;
import bbc.newsbeat.android.echo.EventName;
import bbc.newsbeat.android.echo.LoadInteraction;
import bbc.newsbeat.android.echo.ReferringObject;
import bbc.newsbeat.android.index.IndexPagerAdapter;
import bbc.newsbeat.android.index.views.StoppableGifImageView;
import bbc.newsbeat.android.versionchecking.VersionChecker;
import bbc.newsbeat.repositories.preloading.DataLoader;
import bbc.newsbeat.services.ActionBarMenuIntentProvider;
import bbc.newsbeat.services.GifImageViewFactory;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import java.util.HashMap;

import javax.inject.Inject;

public class MainActivity extends NewsbeatBaseActivity {

    private static final String TAB_INDEX_KEY = "tab_index";

    @Inject
    IndexPagerAdapter indexTabAdapter;

    @Inject
    TypefaceProvider typefaceProvider;

    @Inject
    EchoWrapper echo;

    @Inject
    GifImageViewFactory gifImageViewFactory;

    /**
     * Stays null until getActionBarView runs from the base class's onCreate; onResume,
     * setTabAsActive and the start and stop methods need that to have happened.
     */
    private StoppableGifImageView logoView;

    @Inject
    VersionChecker versionChecker;

    @InjectView(R.id.fragment_container) ViewPager viewPager;

    @InjectViews({R.id.latest_tab, R.id.popular_tab, R.id.topics_tab})
    TextView[] tabs;

    @InjectViews({R.id.latest_horizontal_separator, R.id.popular_horizontal_separator, R.id.topics_horizontal_separator})
    View[] tabHorizontalSeparators;

    @InjectViews({R.id.first_vertical_separator, R.id.second_vertical_separator})
    View[] tabVerticalSeparators;

    @Inject
    DataLoader dataLoader;

    @Inject
    ActionBarMenuIntentProvider intentProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: it builds the action bar and so logoView, which setTabAsActive reads
        // inside initViewPager.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_newsbeat);

        // Fills viewPager and the tab and separator arrays from the layout just set; every later
        // step reads them.
        ButterKnife.inject(this);

        setTabItemsTypeface();

        // The pager and tab listeners must exist before a saved tab index is restored, or the
        // restore would act on a pager with no adapter.
        initViewPager();

        if (savedInstanceState != null) {
            setViewPagerToLastTabPosition(savedInstanceState);
        }


        // Failing to find this app's own package info is treated as fatal, so the activity crashes
        // instead of skipping the version check.
        try {
            final int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            versionChecker.checkVersion(versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not determine version of app.", e);
        }
    }

    @Override
    protected void onStart() {
        // The base class's counter is still zero only before super.onStart increments it, so this
        // check has to come first to see an app load.
        if (appIsBeingLoaded()) {
            dataLoader.fetchData();
        }

        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        logoView.animateOnce();
    }

    private void setTabItemsTypeface() {
        for (TextView tab : tabs) {
            tab.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.MEDIUM));
        }
    }

    private void setViewPagerToLastTabPosition(Bundle savedInstanceState) {
        // A bundle without the key leaves the pager on page 0 as set up in initViewPager.
        if (savedInstanceState.containsKey(TAB_INDEX_KEY)) {
            // Not switchToTab: a restore is no tab tap.
            viewPager.setCurrentItem(savedInstanceState.getInt(TAB_INDEX_KEY));
        }
    }

    private void initViewPager() {
        viewPager.setAdapter(indexTabAdapter);
        // Fires when the selected page changes, whether by swipe, tab click or restore, so the tab
        // styling follows the pager.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabAsActive(position);
            }
        });

        // Page 0 is styled directly because no page change has happened yet to trigger the
        // listener.
        setTabAsActive(0);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt(TAB_INDEX_KEY, viewPager.getCurrentItem());
    }

    // Click listeners set in Xml

    public void onLatestTabClicked(View view) {
        // Indexes 0, 1 and 2 match the order of the tabs array and its separators.
        switchToTab(0);
    }

    public void onPopularTabClicked(View view) {
        switchToTab(1);
    }

    public void onTopicsTabClicked(View view) {
        switchToTab(2);
    }

    private void switchToTab(int tabIndex) {
        // Every switch is logged as a tab tap.
        logTabPressed();
        viewPager.setCurrentItem(tabIndex);
        viewPager.startLayoutAnimation();
    }

    private void setTabAsActive(int activeTabIndex) {
        int tabBlue = getResources().getColor(R.color.tab_blue);
        int tabText = getResources().getColor(R.color.tab_text);
        int tabWhite = getResources().getColor(android.R.color.white);

        // Inactive tabs are reset first and the active tab is styled last because a vertical
        // separator is shared by two tabs. With tab 1 active, tab 0 shows separator 0 and tab 2
        // shows separator 1, then tab 1 hides both.
        for (int i = 0; i < tabs.length; i++) {
            if (i != activeTabIndex) {
                tabs[i].setBackgroundColor(tabWhite);
                tabs[i].setTextColor(tabText);
                tabHorizontalSeparators[i].setVisibility(View.VISIBLE);

                setVisibilityOfAdjacentVerticalSeparators(i, View.VISIBLE);
            }
        }

        tabs[activeTabIndex].setBackgroundDrawable(new ColorDrawable(tabBlue));
        tabs[activeTabIndex].setTextColor(tabWhite);
        tabHorizontalSeparators[activeTabIndex].setVisibility(View.GONE);
        setVisibilityOfAdjacentVerticalSeparators(activeTabIndex, View.GONE);
        // The adapter's page title for the active index feeds the logo's accessibility
        // description.
        logoView.setContentDescription("Newsbeat - " + indexTabAdapter.getPageTitle(activeTabIndex));
        indexTabAdapter.sendViewEventForPageChange(activeTabIndex);
    }

    private void setVisibilityOfAdjacentVerticalSeparators(int tabIndex, int visibilty) {
        // Vertical separator k lies between tabs k and k+1, so tab i borders separators i-1 and i.
        // The bounds checks drop the missing one at either end, leaving tab 0 with separator 0
        // only and tab 2 with separator 1 only.
        if (tabIndex - 1 >= 0)
            tabVerticalSeparators[tabIndex - 1].setVisibility(visibilty);
        if (tabIndex < tabVerticalSeparators.length)
            tabVerticalSeparators[tabIndex].setVisibility(visibilty);
    }

    private void logTabPressed() {
        echo.userActionEvent(EventAction.Click, EventName.TabSwitcher, new HashMap<String, String>());
        echo.setLoadingInfo(ReferringObject.TabSwitcher, LoadInteraction.Tap, null);
    }

    @Override
    protected boolean hasBackButton() {
        // False makes the base class hide the home icon instead of enabling the up arrow.
        return false;
    }

    @Override
    protected View getActionBarView() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout actionBarLayout =
                (LinearLayout) inflater.inflate(R.layout.index_action_bar, null);

        final float logoWidth = getResources().getDimension(R.dimen.logo_width);
        // Left margin that centres the logo: with a 1080 px wide screen and a 200 px logo it is
        // 540 - 100 = 440.
        final int offset = (int) (getScreenWidth() / 2 - logoWidth / 2f);

        logoView = gifImageViewFactory.createStoppableGifImageView();
        logoView.setFocusable(true);

        actionBarLayout.setGravity(Gravity.TOP);
        actionBarLayout.addView(logoView);

        // addView has given the logo LinearLayout params, so the cast holds and the margin set
        // here applies to the added view.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)logoView.getLayoutParams();
        params.leftMargin = offset;

        return actionBarLayout;
    }

    private int getScreenWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }


    /**
     * Both need logoView, so they work only once the action bar has been built.
     */
    public void startLogoAnimation() {
        logoView.start();
    }

    public void stopLogoAnimation() {
        logoView.stop();
    }

}
