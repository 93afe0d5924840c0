/*
 * Plain holder for the two version thresholds returned by ForcedUpdateService.
 */
package bbc.newsbeat.services;

public class ForcedUpdateInfo {
    public int minimumVersion;
    public int minimumVersionWithoutWarning;
}
