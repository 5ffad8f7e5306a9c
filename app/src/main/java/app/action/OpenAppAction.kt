/*
 * Builds an immutable PendingIntent that opens MainActivity and carries this action's
 * serialized extras.
 */
package app.action

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import pl.obsalix.backend.AppPreferences
import pl.obsalix.smaker.MainActivity

abstract class OpenAppAction : SerializableAction() {

    abstract val notificationId: Long?

    companion object;

    fun toAppPendingIntent(ctx: Context): PendingIntent {
        // PendingIntents are told apart by request code. If a code repeats, FLAG_UPDATE_CURRENT
        // replaces the extras of the existing intent.
        val reqCode = AppPreferences.nextUniqueId()
        val intent = Intent(ctx, MainActivity::class.java)
        putAction(intent)
        return PendingIntent.getActivity(
                ctx,
                reqCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
