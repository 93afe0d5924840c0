/*
 * Builds an alert dialog with one row for each activity that can handle the share intent given to
 * newInstance, labelled with that app's name. The intent travels in the fragment arguments.
 * onCreate injects the analytics wrapper from the host activity's object graph. Choosing a row
 * logs a click and starts a copy of the intent aimed at that one app.
 */
package bbc.newsbeat.android.sharing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import bbc.newsbeat.android.InjectableActivity;
import bbc.newsbeat.android.R;
import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.android.echo.EventAction;
import bbc.newsbeat.android.echo.EventName;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the apps that take a share intent and starts the one chosen.
 */
public class ShareDialog extends DialogFragment {

    private static final String SHARE_INTENT_KEY = "share_intent";

    @Inject EchoWrapper echo;

    /**
     * The intent goes into the arguments so it survives the dialog being recreated.
     */
    public static ShareDialog newInstance(Intent shareIntent) {
        ShareDialog dialog = new ShareDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SHARE_INTENT_KEY, shareIntent);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The host activity must be an InjectableActivity or the cast throws; injection here comes
     * before onCreateDialog, so echo is set when a row is clicked.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((InjectableActivity) getActivity()).getObjectGraph().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Intent shareIntent = getArguments().getParcelable(SHARE_INTENT_KEY);
        final PackageManager packageManager = getActivity().getPackageManager();
        // Flag 0 applies no extra filtering; an empty result gives a dialog with no rows.
        final List<ResolveInfo> apps = packageManager.queryIntentActivities(shareIntent, 0);

        // names[i] and apps.get(i) share an index, which is how the clicked position maps back to
        // an app.
        CharSequence[] names = new CharSequence[apps.size()];
        for (int i = 0; i < apps.size(); i++) {
            names[i] = apps.get(i).loadLabel(packageManager);
        }

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.share_dialog)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        echo.userActionEvent(EventAction.Click, EventName.ShareMenuButton, new HashMap<String, String>());
                        // Copied so the intent kept in the arguments stays unchanged when another
                        // row is chosen later.
                        Intent chosen = new Intent(shareIntent);
                        // Setting package and class makes the intent explicit, so it goes straight
                        // to the chosen activity instead of being resolved again.
                        chosen.setClassName(apps.get(which).activityInfo.packageName, apps.get(which).activityInfo.name);
                        startActivity(chosen);
                    }
                })
                .create();
    }
}
