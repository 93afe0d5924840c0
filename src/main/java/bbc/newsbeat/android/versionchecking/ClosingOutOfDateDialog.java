/*
 * Builds a themed alert telling the user the app version is no longer supported. Its one neutral
 * button finishes the host activity, so pressing it closes the screen that showed the dialog.
 */
package bbc.newsbeat.android.versionchecking;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import bbc.newsbeat.android.R;

public class ClosingOutOfDateDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Wrapping the activity in the UpdateDialog style makes the builder inflate the alert with
        // that theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.UpdateDialog));
        builder.setMessage(R.string.forced_update_message)
               .setTitle(R.string.forced_update_button_title)
               .setNeutralButton(R.string.forced_update_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        ClosingOutOfDateDialog.this.getActivity().finish();
                    }
               });

        return builder.create();
    }
}
