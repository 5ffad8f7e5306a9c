package pl.obsalix.smaker.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import el.ActionIntents
import pl.obsalix.smaker.notification.action.NotificationAction
import pl.obsalix.smaker.notification.action.OnDeleteReceiverAction

class NotificationActionReceiver : BroadcastReceiver() {

    /**
     * This receiver expects [OnDeleteReceiverAction] only; it takes no further steps for it.
     */
    override fun onReceive(context: Context, intent: Intent) = when (ActionIntents.fromIntent(intent) as NotificationAction?) {
        // Any other NotificationAction needs its own branch to be handled.
        OnDeleteReceiverAction.INSTANCE -> Unit
        // A null action is ignored as well.
        null -> Unit
        else -> Unit
    }
}
