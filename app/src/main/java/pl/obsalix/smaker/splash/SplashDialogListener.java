/*
 * Dialog button handler whose constructor code picks one of three reactions on the splash screen:
 * quit the process, restart loading, or finish the activity task.
 */
package pl.obsalix.smaker.splash;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;

public final class SplashDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final SplashFragment fragment;

    public SplashDialogListener(SplashFragment splashFragment, int i) {
        action = i;
        fragment = splashFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                // The activity stack is finished before the exit, and because System.exit does not
                // return, the throw only keeps this case from falling through.
                AppUtils.requireMainActivity(fragment).finishAffinity();
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            // Reset restarts installation through the view model, then dismisses the loading
            // dialog if one exists; a null dialog is skipped.
            case 1:
                SplashFragment f = this.fragment;
                ((SplashViewModel) f.viewModelDelegate.getValue()).handleEvent(SplashAction.RESET);
                AlertDialog d = f.loadingDialog;
                if (d != null)
                    d.dismiss();
                return;
            // Any code other than 0 or 1 finishes the task but leaves the process running.
            default:
                AppUtils.requireMainActivity(fragment).finishAffinity();
                return;
        }
    }
}
