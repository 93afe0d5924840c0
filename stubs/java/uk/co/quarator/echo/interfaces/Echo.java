/*
 * Stand-in for the Echo analytics SDK's client interface, which no registry here serves. Only the
 * members the app calls.
 */
package uk.co.quarator.echo.interfaces;

import java.util.Map;

public interface Echo {
    void viewEvent(String counterName, Map<String, String> labels);

    void userActionEvent(String action, String name, Map<String, String> labels);
}
