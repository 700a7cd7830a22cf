/*
 * Click handler that dismisses the AlertDialog it was built with, whichever view is clicked.
 * WifiListAdapter puts it on a password dialog's cancel view.
 */
package app.wifi.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    private final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
