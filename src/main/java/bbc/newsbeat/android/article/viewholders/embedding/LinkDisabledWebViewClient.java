package bbc.newsbeat.android.article.viewholders.embedding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Lets the WebView itself load only the URL it was built with; any other URL is handed to an
 * external app through ACTION_VIEW.
 */
public class LinkDisabledWebViewClient extends WebViewClient {

    private final String url;

    public LinkDisabledWebViewClient(String url) {
        this.url = url;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Prevent link loading within the app.
        if (url.equals(this.url)) { // The embedded page itself, so let the WebView load it
            return false;
        }
        // Otherwise, open the link with an external app; with none to take it, the link does
        // nothing
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
        // True stops the WebView from loading the URL, whether or not an app took it.
        return true;
    }
}
