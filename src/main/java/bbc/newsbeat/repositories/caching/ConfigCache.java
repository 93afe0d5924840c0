/*
 * Keeps a single application config in the store, always under id "0", so its file name is
 * "config-0".
 */
package bbc.newsbeat.repositories.caching;

import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.qualifiers.ForActivity;

import javax.inject.Inject;

public class ConfigCache extends Cache<ApplicationConfig> {
    /**
     * Shared by all instances; the fixed id keeps getConfig and setConfig on the same file.
     */
    private static String cacheId = "0";

    @Inject
    public ConfigCache(@ForActivity DataStore store) {
        super(store);
    }

    @Override
    protected String getFilePrefix() {
        return "config-";
    }

    public ApplicationConfig getConfig() {
        return this.get(cacheId);
    }

    public void setConfig(ApplicationConfig config) {
        this.put(cacheId, config);
    }
}
