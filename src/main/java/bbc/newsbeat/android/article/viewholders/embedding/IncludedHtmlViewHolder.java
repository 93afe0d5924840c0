/*
 * Shows an article's included HTML fragment in a WebView. The fragment is wrapped in a page whose
 * head declares a RequireJS path map built from its dependencies, loads RequireJS and configures
 * it with that map, and the page ends with a script read from the IDTSetup.js asset. The page
 * loads against the configured IDT base URL. The holder is exposed to page script as Newsbeat, so
 * script can set the view's height through resize. The constructor binds the view before its first
 * updateContent, which needs it.
 */
package bbc.newsbeat.android.article.viewholders.embedding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import bbc.newsbeat.android.R;
import bbc.newsbeat.android.article.viewholders.ViewHolder;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.models.article.HtmlDependency;
import bbc.newsbeat.models.article.IncludedHtml;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Collections2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.MissingResourceException;

import org.apache.commons.io.IOUtils;

public class IncludedHtmlViewHolder extends ViewHolder {

    @InjectView(R.id.article_webview)
    WebView view;

    private final String requireJsSource = "https://static.newsapp.example/frameworks/requirejs/lib.js";

    private IncludedHtml html;

    private Context context;

    /**
     * The HTML string last loaded; updateContent checks it against each new item to decide whether
     * to reconfigure and reload.
     */
    String rawHtml;
    private ApplicationConfig appConfig;


    public IncludedHtmlViewHolder(IncludedHtml includedHtml, LayoutInflater layoutInflater, Context context,
                                  ApplicationConfig appConfig) {
        super(layoutInflater.inflate(R.layout.template_article_oembed, null));
        this.context = context;
        this.appConfig = appConfig;
        ButterKnife.inject(this, getView());
        updateContent(includedHtml);
    }

    @Override
    public void updateContent(Object item) {
        html = (IncludedHtml) item;
        if (rawHtml != html.getHtmlString()) {
            rawHtml = html.getHtmlString();
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setLoadWithOverviewMode(true);
            view.getSettings().setUseWideViewPort(true);
            // Page script can call resize only through this name, and only because JavaScript is
            // enabled above.
            view.addJavascriptInterface(this, "Newsbeat");
            loadData(html);
        }
    }

    private void loadData(IncludedHtml html) {
        String mimeType = "text/html";
        String encoding = "UTF-8";

        String data = wrapHtml(html.getHtmlString(), html.getDependencies());
        // Relative URLs in the fragment and its dependencies resolve against this base URL.
        view.loadDataWithBaseURL(appConfig.getIdtBaseUrl(), data, mimeType, encoding, null);
    }

    private String wrapHtml(String htmlText, List<HtmlDependency> dependencies) {

        String requireMap = buildRequireMap(dependencies);
        String requireJsLoad = "<script src=\"" + requireJsSource + "\"></script>";
        // bbcRequireMap is the global defined by the buildRequireMap script, so that script must
        // come before this one in the head.
        String requireJsSetup = "<script>" +
                "requirejs.config({" +
                "paths: bbcRequireMap" +
                "});" +
                "</script>";
        String resizeSetup = setupResizingScript();

        String before = "<html>" +
                "<head>" + requireMap + requireJsLoad + requireJsSetup +

                //This meta makes the page scale to fit on screen dynamically.
                " <meta name=\"viewport\" content=\"width=device-width\" />" +
                "</head>" +
                "<body>";

        String after = "</body></html>";

        // The resize script is placed after all body content, so it runs after the fragment has
        // been parsed.
        String data = before + htmlText + after
                + resizeSetup;

        return data;
    }

    private String setupResizingScript() {
        String resizeSetup = "<script>";
        // A failure to read the asset becomes an unchecked MissingResourceException, so the load
        // fails instead of producing a page without the resize script.
        try (InputStream script = context.getAssets().open("IDTSetup.js")) {
            resizeSetup += IOUtils.toString(script);
        } catch (IOException e) {
            throw new MissingResourceException(e.getMessage(), e.getClass().toString(), "IDTSetup.js");
        }
        return resizeSetup + "</script>";
    }


    @JavascriptInterface
    public void resize(final float height) {
        ((Activity) view.getContext()).runOnUiThread(new Runnable() {
            public void run() {
                // Height is multiplied by display density and truncated, e.g. 300 at density 2.0
                // gives 600 pixels; width is the full screen width.
                view.setLayoutParams(new FrameLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels,
                        (int) (height * context.getResources().getDisplayMetrics().density)));
            }
        });
    }


    private String buildRequireMap(List<HtmlDependency> dependencies) {
        // Each dependency becomes a "name":"source" pair, e.g. name jq and source /js/jq gives
        // "jq":"/js/jq"; the pairs are comma-joined into one object literal, and an empty list
        // gives {}.
        Collection<String> formattedDependencies = Collections2.transform(dependencies, new Function<HtmlDependency, String>() {
            @Override
            public String apply(HtmlDependency input) {
                return "\"" + input.getName() + "\":\"" + input.getSource() + "\"";
            }
        });

        return "<script type=\"text/javascript\">" +
                "  bbcRequireMap = {" + Joiner.on(",").join(formattedDependencies) + "}</script>";
    }


}
