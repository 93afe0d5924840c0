/*
 * Stand-in for the Echo analytics SDK's client, which no registry here serves: it logs each event
 * with its values, so a run shows what would be sent. Only the members the app calls.
 */
package uk.co.quarator.echo;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import uk.co.quarator.echo.enumerations.ApplicationType;
import uk.co.quarator.echo.interfaces.Echo;

public class EchoClient implements Echo {
    private static final String TAG = "Echo";

    public EchoClient(String appName, ApplicationType applicationType, String startCounterName,
                      Context context, Map<String, String> config) {
        Log.i(TAG, "start " + appName + " " + applicationType + " " + startCounterName + " " + config);
    }

    @Override
    public void viewEvent(String counterName, Map<String, String> labels) {
        Log.i(TAG, "viewEvent " + counterName + " " + labels);
    }

    @Override
    public void userActionEvent(String action, String name, Map<String, String> labels) {
        Log.i(TAG, "userActionEvent " + action + " " + name + " " + labels);
    }
}
