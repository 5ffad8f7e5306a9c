/*
 * Dialog button handler that closes the dialog and then tries to start Google Play services'
 * error-resolution flow through the given launcher.
 */
package app.ui

import android.app.Activity
import android.content.DialogInterface
import androidx.activity.result.IntentSenderRequest
import app.result.ResultLauncher
import com.google.android.gms.common.GoogleApiAvailability

class ErrorResolutionClickListener constructor(
    val availability: GoogleApiAvailability,
    val activity: Activity,
    val errorCode: Int,
    val callback: ResultLauncher
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // If there is no pending intent for this error code, nothing is launched, and the dialog
        // is already dismissed either way.
        val intent = availability.getErrorResolutionPendingIntent(activity, errorCode, 0)?.intentSender
            ?: return
        callback.launch(IntentSenderRequest(intent, null, 0, 0))
    }
}
