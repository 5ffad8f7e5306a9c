/*
 * Routes Play Services task callbacks and Firebase in-app message display through one object. Each
 * callback casts target and extra to the types it needs, so an instance works only for the
 * callbacks that match how it was built. Completion and message display ignore kind.
 */
package app.util4

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.o_2
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import app.common.ConnectorActionCallback
import app.common.ConnectorResultHandler
import app.functions2.NullaryFunction
import app.functions2.UnaryFunction
import com.google.firebase.inappmessaging.model.InAppMessage
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler
import pl.obsalix.smaker.profile.myprofile.ProfileViewBinder
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import wa.MessageDisplay
import ya.DisplayLogger

/**
 * Wspólny listener zadań i wyświetlania komunikatów; [kind] wybiera wariant obsługi.
 *
 * Wywołania zwrotne fragmentu są pomijane, gdy fragment nie jest już dodany.
 */
class CallbackAdapter(
    val kind: Int,
    val target: Any,
    val extra: Any
) :
    OnFailureListener, OnCanceledListener, FirebaseInAppMessagingDisplay, OnCompleteListener<Any?>,
    o_2 {

    /**
     * kind 0 passes the exception to a UnaryFunction and any other kind passes it to a
     * ConnectorResultHandler; target must be a Fragment either way.
     */
    override fun onFailure(exception: Exception) {
        when (kind) {
            0 -> (target as Fragment).let {
                if (it.isAdded) {
                    (extra as UnaryFunction).invoke(
                        exception
                    )
                }
            }
            else -> (target as Fragment).let {
                if (it.isAdded) {
                    (extra as ConnectorResultHandler).invoke(
                        exception
                    )
                }
            }
        }
    }

    override fun onCanceled() {
        when (kind) {
            // Here kind 1, not 0, picks the NullaryFunction; every other kind calls a
            // ConnectorActionCallback.
            1 -> (target as Fragment).let { if (it.isAdded) (extra as NullaryFunction).invoke() }
            else -> (target as Fragment).let { if (it.isAdded) (extra as ConnectorActionCallback).invoke() }
        }
    }

    override fun displayMessage(image: InAppMessage, event: FirebaseInAppMessagingDisplayCallbacks) {
        (target as MessageDisplay).let {
            // Only one message shows at a time: while one is active, a new one is logged and
            // dropped.
            if (it.activeMessage == null) {
                it.activeMessage = image
                it.activeCallbacks = event
                // extra must be the Activity that hosts the message.
                it.showActiveMessage(extra as Activity)
            } else DisplayLogger.log("Active FIAM exists. Skipping trigger")
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // On success, target must be a ContentActionHandler and gets the result; otherwise extra
        // must be a ProfileViewBinder and gets the task's exception.
        if (task.isSuccessful) (target as ContentActionHandler).invoke(task.result)
        else (extra as ProfileViewBinder).invoke(task.exception!!)
    }

}
