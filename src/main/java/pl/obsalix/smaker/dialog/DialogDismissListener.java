/*
 * Dismiss listener bound to a DialogCoroutineScope. On every dismissal it passes that scope's
 * stored context to g0_2.g, and it keeps no state besides the owner.
 */
package pl.obsalix.smaker.dialog;

import android.content.DialogInterface;

import kotlinx.coroutines.g0_2;

@SuppressWarnings("WeakerAccess")
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogCoroutineScope owner;

    @SuppressWarnings("WeakerAccess")
    public DialogDismissListener(DialogCoroutineScope owner) {
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("WeakerAccess")
    public final void onDismiss(DialogInterface dialog) {
        g0_2.g(this.owner.context);
    }
}
