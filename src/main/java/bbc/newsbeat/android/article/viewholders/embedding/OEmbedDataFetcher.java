/*
 * Looks up oEmbed data for a content URL on a background thread and hands the parsed result to a
 * callback on the main thread. loadIntoView downloads the page, findOEmbedUrl picks the discovery
 * link out of its HTML, and the link is resolved against the page URL and downloaded as well. Gson
 * then turns that body into OEmbedData. Both downloads go through fetch.
 */
package bbc.newsbeat.android.article.viewholders.embedding;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Finds the oEmbed data of a content URL through the discovery link in its page
 * (<link rel="alternate" type="application/json+oembed" href="...">), fetching off the main
 * thread and answering on it. Failures are only logged.
 */
public class OEmbedDataFetcher {

    /**
     * Static, so every instance queues on the same single thread, and lookups run one after
     * another in the order they were requested.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private static final Pattern linkTag = Pattern.compile("<link[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Captures the value of an href attribute in either quote style, allowing spaces around the
     * equals sign.
     */
    private static final Pattern href = Pattern.compile("href\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    private final Logger logger = LoggerFactory.getLogger(OEmbedDataFetcher.class);
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public interface OEmbedCallback {
        void onSuccess(OEmbedData data);
    }

    public void loadIntoView(final String url, final OEmbedCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String oEmbedUrl = findOEmbedUrl(fetch(url));
                    if (oEmbedUrl == null) {
                        logger.error("No oEmbed link found in " + url);
                        return;
                    }
                    final OEmbedData data = new Gson().fromJson(fetch(new URL(new URL(url), oEmbedUrl).toString()), OEmbedData.class);
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                } catch (Exception e) {
                    // Any failure ends here, such as an error status, a bad URL or malformed JSON,
                    // and the callback is then not called at all.
                    logger.error("Failed to fetch oEmbed data for " + url + ": " + e.getMessage());
                }
            }
        });
    }

    private String findOEmbedUrl(String page) {
        Matcher tags = linkTag.matcher(page);
        while (tags.find()) {
            String tag = tags.group();
            Matcher link = href.matcher(tag);
            // A tag counts only if it mentions the oEmbed JSON type anywhere, in any case, and
            // also has an href; the first such tag wins.
            if (tag.toLowerCase().contains("application/json+oembed") && link.find()) {
                // Attribute values escape ampersands, so a?u=1&amp;f=json becomes a?u=1&f=json.
                return link.group(1).replace("&amp;", "&");
            }
        }
        return null;
    }

    private String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return IOUtils.toString(in, "UTF-8");
        } finally {
            // Runs after try-with-resources has closed the stream, and also when reading throws.
            connection.disconnect();
        }
    }
}
