/*
 * Stand-in for the Echo analytics SDK's application types, which no registry here serves.
 */
package uk.co.quarator.echo.enumerations;

public enum ApplicationType {
    MOBILE_APP
}
