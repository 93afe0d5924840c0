package bbc.newsbeat.android.versionchecking;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import bbc.newsbeat.android.R;

/**
 * Warning shown when the installed version still works but will soon be below the minimum; its
 * button only dismisses the dialog, so the user carries on.
 */
public class NonClosingOutOfDateDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.UpdateDialog));
        builder.setMessage(R.string.forced_update_message)
               .setTitle(R.string.forced_update_button_title)
               .setNeutralButton(R.string.forced_update_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // DialogFragment is cancelable by default, so back or a tap outside also
                        // closes it without this button.
                        dialog.dismiss();
                    }
               });

        return builder.create();
    }
}
