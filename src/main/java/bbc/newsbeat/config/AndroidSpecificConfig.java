/*
 * Holds the Android-only settings nested in the application config; no code here assigns the
 * fields, so unset ones read as null.
 */
package bbc.newsbeat.config;

import java.io.Serializable;

public class AndroidSpecificConfig implements Serializable {
    private String smpIntentUrl;
    private String otherAppsUrl;
    private String forcedUpdateSource;

    public String getSmpIntentUrl() {
        return smpIntentUrl;
    }

    public String getOtherAppsUrl() {
        return otherAppsUrl;
    }

    public String getForcedUpdatesSource() {
        return forcedUpdateSource;
    }
}
