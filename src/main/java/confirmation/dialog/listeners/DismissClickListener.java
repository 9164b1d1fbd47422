/*
 * Dismisses the confirmation dialog passed to the constructor whenever the view it is registered
 * on is clicked.
 */
package confirmation.dialog.listeners;

import android.view.View;

import com.torrotix.ditto.presentation.utils.ConfirmationDialog;

public final class DismissClickListener implements View.OnClickListener {

    public final ConfirmationDialog dialog;

    public DismissClickListener(final ConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // The clicked view is ignored; only the stored dialog is dismissed.
        dialog.dismiss();
    }

}
