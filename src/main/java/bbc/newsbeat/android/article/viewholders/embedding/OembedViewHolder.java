/*
 * Shows an oEmbed link in a WebView. For each new URL, it sets up the view, a chrome client for
 * new windows and full-screen video, and a client that sends other links to outside apps. It then
 * loads the embed HTML, either cached on the link or fetched through OEmbedDataFetcher and then
 * cached. The HTML is wrapped in a device-width page and loaded against the provider URL.
 * Full-screen video moves into the activity's fullscreen_container until hidden, and pause, resume
 * and destroy forward to the web view.
 */
package bbc.newsbeat.android.article.viewholders.embedding;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import bbc.newsbeat.android.R;
import bbc.newsbeat.android.article.viewholders.ViewHolder;
import bbc.newsbeat.models.article.OEmbedViewData;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.net.MalformedURLException;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OembedViewHolder extends ViewHolder {

    private final Logger logger = LoggerFactory.getLogger(OembedViewHolder.class);

    @InjectView(R.id.article_webview)
    WebView webView;

    /**
     * URL now shown; updateContent reloads only when a new item's URL differs from it.
     */
    private String currentUrl;
    private CustomWebChromeClient fullScreenInterceptor;
    //Used to display fullscreen video.
    private View fullScreenView;
    private WebChromeClient.CustomViewCallback fullScreenViewCallback;
    private FrameLayout fullScreenViewContainer;

    /**
     * Used for the full-screen container, orientation changes and the action bar, so it must be
     * the activity whose layout holds fullscreen_container.
     */
    private Activity activityContext;

    public OembedViewHolder(OEmbedViewData link, LayoutInflater layoutInflater, Activity activityContext) {
        super(layoutInflater.inflate(R.layout.template_article_oembed, null));
        this.activityContext = activityContext;
        // Looked up in the activity's layout, not in this holder's inflated view.
        this.fullScreenViewContainer = ((FrameLayout) activityContext.findViewById(R.id.fullscreen_container));
        ButterKnife.inject(this, getView());
        updateContent(link);
    }


    @Override
    public void updateContent(Object item) {
        OEmbedViewData link = (OEmbedViewData) item;
        String url = link.getUrl();
        if (!url.equals(currentUrl)) {
            currentUrl = url;
            loadUrl(link);
        }
    }

    public void pause() {
        webView.onPause();
    }

    public void resume() {
        webView.onResume();
    }

    public void destroy() {
        // Child views are removed before destroy; the web view must not be used after this.
        webView.removeAllViews();
        webView.destroy();
    }

    private void loadUrl(OEmbedViewData link) {
        webView.getSettings().setJavaScriptEnabled(true);

        // The value is a percentage, so 1 asks for the smallest initial zoom.
        webView.setInitialScale(1);

        // False only on API 18 and below for a twitter host; both settings below then stay off.
        boolean canExpandWebViewOutsideScreen = canExpandWebViewOutsideScreen(link);
        webView.getSettings().setLoadWithOverviewMode(canExpandWebViewOutsideScreen);
        webView.getSettings().setUseWideViewPort(canExpandWebViewOutsideScreen);
        // With this on, new-window requests from the page go through onCreateWindow in the chrome
        // client below.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);


        fullScreenInterceptor = new CustomWebChromeClient();
        webView.setWebChromeClient(fullScreenInterceptor);

        // The embed's own URL may load in place; any other navigation is handed to an outside app.
        WebViewClient disableLinkLoadingClient = new LinkDisabledWebViewClient(link.getUrl());
        webView.setWebViewClient(disableLinkLoadingClient);

        try {
            // A malformed URL throws here, before any data loads, so it is logged and nothing is
            // shown.
            String description = "WebView: " + new URL(link.getUrl()).getHost();
            webView.setContentDescription(description);

            // Data cached on the link from an earlier fetch saves a network call when the link is
            // bound again.
            OEmbedData currentData = link.getOEmbedData();
            if (currentData != null ) {
                loadData(currentData);
            } else {
                getAndLoadData(link);
            }

        } catch (MalformedURLException e) {
            logger.error("Failed to parse url: " + link.getUrl(), e.getMessage());
        }
    }

    private void getAndLoadData(final OEmbedViewData link) {
        // The fetched data is also stored on the link, so a later load of the same link takes the
        // cached branch in loadUrl.
        new OEmbedDataFetcher().loadIntoView(link.getUrl(), new OEmbedDataFetcher.OEmbedCallback() {
            @Override
            public void onSuccess(OEmbedData data) {
                loadData(data);
                link.setOEmbedData(data);
            }
        });
    }

    private void loadData(OEmbedData data) {
        String mimeType = "text/html";
        String encoding = "UTF-8";

        String html = wrapHtmlToFitToScreen(data.getHtml());
        // Relative URLs inside the embed resolve against the provider URL.
        webView.loadDataWithBaseURL(data.getProvider_url(), html, mimeType, encoding, "");

        // A title, when present, replaces the host-based description set in loadUrl.
        String title = data.getTitle();
        if (title != null) {
            webView.setContentDescription(title);
        }
    }

    private String wrapHtmlToFitToScreen(String htmlText) {
        String head =
                "<!DOCTYPE HTML> " +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">" +
                "<head>" +

                    //This meta makes the page scale to fit on screen dynamically.
                    //Without it, we have to set it up manually which requires
                    //that we know the device specs
                "<meta name=\"viewport\" content=\"width=device-width, maximum-scale=1.0\" />" +
                "</head>" +

                //Breakout of the container
                "<body style=\"margin:0 0 0 0; padding:0 0 0 0;\">";


        String closedTag = "</body></html>";

        return head + htmlText + closedTag;
    }

    /**
     * Webview up to JELLY_BEAN_MR2 API cannot handle
     * loading the twitter embed views with the wide-view-port property set to true.
     */
    private boolean canExpandWebViewOutsideScreen(OEmbedViewData link) {
        // For example, API 18 with a twitter host gives false, API 19 with any host gives true,
        // and API 18 with another host gives true.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 || !isTwitterEmbed(link);
    }

    private boolean isTwitterEmbed(OEmbedViewData link) {
        boolean isTwitter = false;
        try {
            // A malformed URL is logged and counts as not twitter, so the wide settings stay on.
            isTwitter = new URL(link.getUrl()).getHost().contains("twitter");
        } catch (MalformedURLException e) {
            logger.error("Failed to parse url: " + link.getUrl(), e.getMessage());
        }
        return isTwitter;
    }

    /**
     * Inner class, so it shares the holder's full-screen fields and web view; loadUrl creates a
     * new one on each load.
     */
    class CustomWebChromeClient extends WebChromeClient {

        @Override
        public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
            // The new window gets its own view; webView stays the embed's, for pause and destroy.
            WebView newWebView = new WebView(view.getContext());
            // The transport carried by resultMsg receives the new view, sending the message
            // completes the request, and returning true reports that a window was made.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }


        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The requested orientation is ignored; both overloads share one path.
            onShowCustomView(view, callback);
        }

        /**
         * Shows the custom view full screen, hiding the web view and the action bar.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // While one view is already full screen, a new one is refused by telling its callback
            // it is hidden, so at most one is shown at a time.
            if (fullScreenView != null) {
                callback.onCustomViewHidden();
            } else {
                fullScreenView = view;
                webView.setVisibility(View.GONE);
                fullScreenViewContainer.setVisibility(View.VISIBLE);
                fullScreenView.setVisibility(View.VISIBLE);
                fullScreenViewContainer.addView(view);
                fullScreenViewCallback = callback;

                // Lets the video rotate with the device; onHideCustomView sets portrait again.
                activityContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

                ActionBar actionBar = activityContext.getActionBar();
                if (actionBar != null) {
                    actionBar.hide();
                }
            }

        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Does nothing unless a view is shown, so a second hide has no effect.
            if (fullScreenView != null) {
                webView.setVisibility(View.VISIBLE);
                fullScreenViewContainer.setVisibility(View.GONE);
                fullScreenView.setVisibility(View.GONE);

                fullScreenViewContainer.removeView(fullScreenView);
                fullScreenView = null;
                fullScreenViewCallback = null;

                // Sets portrait outright rather than restoring the orientation that was in effect
                // before.
                activityContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ActionBar actionBar = activityContext.getActionBar();
                if (actionBar != null) {
                    actionBar.show();
                }
            }
        }

    }


}
