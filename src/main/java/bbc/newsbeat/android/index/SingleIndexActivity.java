/*
 * Shows a single index on its own screen. onCreate reads the IndexConfig from the launching
 * intent's INDEX_CONFIG extra and places an IndexFragment for it. onResume reports a page view to
 * chartbeat and echo, using that config's name, counter name and page type. The action bar gets a
 * back button and a custom title view showing the index name.
 */
package bbc.newsbeat.android.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bbc.newsbeat.android.NewsbeatBaseActivity;
import bbc.newsbeat.android.R;
import bbc.newsbeat.android.ShareIntentCreator;
import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.config.IndexConfig;
import bbc.newsbeat.services.ChartbeatWrapper;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import butterknife.ButterKnife;

import javax.inject.Inject;

public class SingleIndexActivity extends NewsbeatBaseActivity {

    public enum Extras {
        INDEX_CONFIG;

        /**
         * The intent extra key is therefore the constant's name, INDEX_CONFIG; whoever starts this
         * activity must put the config under that same string.
         */
        public String toString() {
            return name();
        }
    }

    @Inject ShareIntentCreator shareIntentCreator;
    @Inject IndexAdapter indexAdapter;
    @Inject TypefaceProvider typefaceProvider;
    @Inject EchoWrapper echo;
    @Inject ChartbeatWrapper chartbeat;
    /**
     * Assigned as a side effect of getIndexConfig. onCreate calls that before onResume reads it,
     * so onResume relies on that order.
     */
    private IndexConfig indexConfig;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_index);
        ButterKnife.inject(this);

        getActionBar().setDisplayHomeAsUpEnabled(true);

        IndexConfig config = getIndexConfig();
        // replace targets android.R.id.content, so the fragment's view fills the whole content area
        // over the empty layout inflated above. It is also re-added on every onCreate, including
        // after recreation.
        getFragmentManager().beginTransaction().replace(android.R.id.content, IndexFragment.newIndexFragment(config)).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String name = indexConfig.getName();
        // For the name "Music" this gives "android-news, music". Unlike the pager adapter, no
        // "Topics" substitution is made here.
        String section = "android-news, " +  name.toLowerCase();
        chartbeat.trackView(name, name, section);
        echo.setDataForNewPage(indexConfig.getCounterName(), indexConfig.getPageType(), null);
    }
    
    /**
     * Reads the extra from the current intent and also caches it in indexConfig. It is called
     * again from getActionBarView, which reads the intent afresh.
     */
    private IndexConfig getIndexConfig() {
        Intent intent = getIntent();
        indexConfig = (IndexConfig) intent.getSerializableExtra(Extras.INDEX_CONFIG.toString());
        return (IndexConfig) intent.getSerializableExtra(Extras.INDEX_CONFIG.toString());
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected View getActionBarView() {
        // The title layout is inflated with no parent. Its text view shows the index name, with a
        // content description that prefixes "Topic: " for screen readers.
        View titleView = getLayoutInflater().inflate(R.layout.named_action_bar, null);
        TextView innerView = (TextView) titleView.findViewById(R.id.action_bar_name);
        innerView.setText(getIndexConfig().getName());
        innerView.setContentDescription("Topic: " + getIndexConfig().getName());
        innerView.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.MEDIUM));
        return titleView;
    }
}
