package bbc.newsbeat.services;

/**
 * Told once every feed of a refresh has been fetched.
 */
public interface IndexesRefreshedListener {
    /**
     * Carries no data, only the moment the refresh has completed.
     */
    void indexesRefreshed();
}
