/*
 * Holds the remote configuration source location, exposed read-only through its getter.
 */
package bbc.newsbeat.config;

import java.io.Serializable;

public class RemoteConfig implements Serializable {

    private String remoteConfigSource;

    public String getRemoteConfigSource() {
        return remoteConfigSource;
    }
}
