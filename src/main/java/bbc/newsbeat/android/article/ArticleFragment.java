/*
 * Shows one article as a parallax-scrolling list inside a pager page. newArticleFragment stores
 * the article id in the arguments, and onCreate injects services from the hosting activity's
 * object graph. onCreateView binds the views and starts an asynchronous fetch whose callback
 * either fills the adapter, adds a header image and reports the view, or shows the error page. The
 * pager calls onEnteringScreen and onLeavingScreen to resume and pause the adapter's web views,
 * and the options menu launches provided intents or the share dialog.
 */
package bbc.newsbeat.android.article;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bbc.newsbeat.android.InjectableActivity;
import bbc.newsbeat.android.R;
import bbc.newsbeat.android.ShareIntentCreator;
import bbc.newsbeat.android.article.viewholders.MainImageViewHolder;
import bbc.newsbeat.android.article.viewholders.ViewHolderFactory;
import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.android.echo.EventAction;
import bbc.newsbeat.android.echo.EventName;
import bbc.newsbeat.android.sharing.ShareDialog;
import bbc.newsbeat.models.article.Article;
import bbc.newsbeat.repositories.ArticleFetchedListener;
import bbc.newsbeat.repositories.DataRepository;
import bbc.newsbeat.services.ActionBarMenuIntentProvider;
import bbc.newsbeat.services.ChartbeatWrapper;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.nirhart.parallaxscroll.views.ParallaxListView;

import java.util.HashMap;

import javax.inject.Inject;

public class ArticleFragment extends Fragment {

    @Inject DataRepository dataRepository;
    @Inject ArticleAdapter articleAdapter;
    @Inject ShareIntentCreator shareIntentCreator;
    @Inject EchoWrapper echo;
    @Inject ChartbeatWrapper chartbeat;
    @Inject ViewHolderFactory viewHolderFactory;
    @Inject ActionBarMenuIntentProvider intentProvider;
    @Inject TypefaceProvider typefaceProvider;

    @InjectView(R.id.article_items_list) ParallaxListView articleItems;
    @InjectView(R.id.article_layout) RelativeLayout articleLayout;
    @InjectView(R.id.error_page) FrameLayout errorPage;
    @InjectView(R.id.error_page_heading) TextView errorPageHeading;
    @InjectView(R.id.error_page_text) TextView errorPageText;

    /**
     * Stays null until the fetch succeeds; the share handler checks it, so tapping share before
     * loading only logs the click.
     */
    private Article article = null;

    private String getArticleId() {
        // Reads the id stored by newArticleFragment; a fragment created without those arguments
        // fails here because getArguments returns null.
        return getArguments().getString("articleId");
    }

    public static ArticleFragment newArticleFragment(String articleId) {

        ArticleFragment fragment = new ArticleFragment();

        Bundle bundle = new Bundle();
        // Keeping the id in the arguments bundle lets it survive when the system re-creates the
        // fragment.
        bundle.putSerializable("articleId", articleId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((InjectableActivity)getActivity()).getObjectGraph().inject(this);
        // Without this the fragment's onOptionsItemSelected is not called, so the share item would
        // not be handled here.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter's web views on destroy; the check keeps this from failing if
        // injection never filled the field.
        if( articleAdapter != null ) {
            articleAdapter.destroyWebviews();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_article, container, false);
        // Views are bound before the fetch starts because the callbacks write to articleItems and
        // the error views.
        ButterKnife.inject(this, rootView);
        initArticleFromArguments();
        return rootView;
    }

    public void onLeavingScreen() { //called by ArticlePagerAdapter as we swipe between article pages
        if( articleAdapter != null ) {
            articleAdapter.pauseWebviews();
        }
    }

    public void onEnteringScreen() {
        resumeWebviews();
    }

    private void resumeWebviews() {
        if( articleAdapter != null ) {
            articleAdapter.resumeWebviews();
        }
    }

    private void initArticleFromArguments() {
        dataRepository.getArticle(getArticleId(), new ArticleFetchedListener() {
            @Override
            public void onSuccess(Article retrievedArticle) {
                // Copies content into a new list without null entries, e.g. [a, null, b] becomes
                // [a, b], so the adapter never receives a null item.
                retrievedArticle.content = Lists.newArrayList(Iterables.filter(retrievedArticle.content, Predicates.notNull()));
                article = retrievedArticle;

                articleAdapter.setArticle(retrievedArticle);

                if (article.mainImage != null) {
                    MainImageViewHolder mainImageViewHolder = viewHolderFactory.buildMainImageViewHolder(article.mainImage);
                    // The main image becomes a parallaxed header and is added before the adapter
                    // is set on the list.
                    articleItems.addParallaxedHeaderView(mainImageViewHolder.getView());
                }

                articleItems.setAdapter(articleAdapter);

                String authors = null;
                // The byline is optional; with none, authors stays null and is passed on as null.
                if (article.byline != null) {
                    authors = article.byline.getName();
                }

                // For article id "123" the section is "android-news, article, 123".
                String section = "android-news, article, " + getArticleId();
                chartbeat.trackViewWithAuthors(getArticleId(), article.headline, section, authors);

            }

            @Override
            public void onError(String message) {
                // A failed fetch hides the article layout and reveals the error page instead.
                showErrorPage();
            }
        });
    }

    private void showErrorPage() {
        articleLayout.setVisibility(View.GONE);
        errorPage.setVisibility(View.VISIBLE);
        errorPageHeading.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.MEDIUM));
        errorPageText.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.LIGHT));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        boolean result = false;

        int id = item.getItemId();

        // Any item the intent provider maps to an intent takes precedence; only items without an
        // intent reach the share check and then the superclass.
        Intent intent = intentProvider.getIntentFrom(item);
        if (intent != null) {
            startActivity(intent);
            result = true;
        }
        else if (id == R.id.menu_item_share) {
            // The click is logged even when the article has not loaded, and the item counts as
            // handled either way.
            echo.userActionEvent(EventAction.Click, EventName.ShareIcon, new HashMap<>());
            if (article != null) {
                Intent shareIntent = shareIntentCreator.getShareIntent(article.headline, article.share_url);
                ShareDialog dialogFragment = ShareDialog.newInstance(shareIntent);
                dialogFragment.show(getFragmentManager(), null);
            }
            result = true;
        }
        else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
