/*
 * Gives a view pager one IndexFragment per configured index, with the index name as the page
 * title, and reports page views when the page changes. The fragment list is built once in the
 * constructor, in the order of config.getIndexConfigs, so a position always maps to the same
 * fragment instance. An empty config list gives a count of zero.
 */
package bbc.newsbeat.android.index;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.android.echo.PageType;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.config.IndexConfig;
import bbc.newsbeat.qualifiers.ForActivity;
import bbc.newsbeat.services.ChartbeatWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class IndexPagerAdapter extends FragmentPagerAdapter {
    private final EchoWrapper echo;
    private ChartbeatWrapper chartbeat;
    private List<IndexFragment> indexFragments = new ArrayList<>();

    @Inject
    public IndexPagerAdapter(@ForActivity FragmentManager fm, ApplicationConfig config, EchoWrapper echo, ChartbeatWrapper chartbeat) {
        super(fm);
        this.echo = echo;
        this.chartbeat = chartbeat;
        for (IndexConfig indexConfig : config.getIndexConfigs()) {
            indexFragments.add(IndexFragment.newIndexFragment(indexConfig));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return indexFragments.get(position);
    }

    @Override
    public int getCount() {
        return indexFragments.size();
    }

    @Override
    public String getPageTitle(int position) {
        return indexFragments.get(position).getName();
    }

    public void sendViewEventForPageChange(int position) {
        String name = indexFragments.get(position).getName();
        String counterName = indexFragments.get(position).getCounterName();
        // For the name "My Topics" the section is "android-news, my topics-list". The replace is
        // case-sensitive and runs before lowercasing, so a lowercase "topics" is left as is.
        String section = "android-news, " + name.replace("Topics", "topics-list").toLowerCase();
        chartbeat.trackView(name, name, section);
        echo.setDataForNewPage(counterName, PageType.Index, null);
    }
}
