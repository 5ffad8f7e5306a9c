/*
 * Dismiss listener bound to a DialogCoroutineScope. On every dismissal it passes that scope's
 * stored context to JobKt.cancel, which cancels its job, and it keeps no state besides the owner.
 */
package pl.obsalix.smaker.dialog;

import android.content.DialogInterface;

import kotlinx.coroutines.JobKt;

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
        JobKt.cancel(this.owner.context, null);
    }
}
