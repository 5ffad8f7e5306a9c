/*
 * Routes MainActivity's launch intent to one action: a pending dynamic link, a plain link from a
 * push message, or an app action decoded from JSON in the intent extras. The sources are checked
 * in that order and only the first one present is acted on, after which the intent is marked
 * handled.
 */
package pl.obsalix.smaker

import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.action.OpenAppAction
import app.action.SerializableAction
import app.deeplink.DynamicLinkData2
import kotlinx.coroutines.launch
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.smaker.notification.action.OpenContentAppAction
import pl.obsalix.smaker.utils.openUrlInBrowser
import timber.log.Timber

internal fun MainActivity.handleDynamicLinkAction(
    pendingDynamicLinkData: DynamicLinkData2?
) {
    val fcmConsoleLink = intent.getStringExtra("link")

    // From API 34 the typed overload is used; older versions use the untyped call with a safe
    // cast, which gives null for anything but a Class.
    val actionObjectType = when {
        Build.VERSION.SDK_INT >= 34 -> intent.getSerializableExtra("action_object_type", Class::class.java)
        else /* below 34 */ -> intent.getSerializableExtra("action_object_type") as? Class<*>
    }
    val actionObjectData = intent.getStringExtra("action_object")
    // The JSON is decoded only when both extras exist and the named class is an OpenAppAction
    // subtype; otherwise appAction stays null.
    val appAction = if (
        actionObjectType != null &&
        actionObjectData != null &&
        OpenAppAction::class.java.isAssignableFrom(actionObjectType)
    ) {
        SerializableAction.gson.fromJson(
            actionObjectData,
            actionObjectType
        ) as SerializableAction? as OpenAppAction?
    } else {
        null
    }
    Timber.d("pendingDynamicLinkData = $pendingDynamicLinkData, fcmConsoleLink = $fcmConsoleLink, appAction = ${appAction != null}")
    when {
        // dynamicLink
        pendingDynamicLinkData != null -> {
            with (pendingDynamicLinkData) {
                val deepLink = link
                if (deepLink != null) {
                    val requestPath = deepLink.path
                    Timber.i("Url to handle $deepLink")
                    if (requestPath != "/example/example") {
                        Timber.w("Unknown path $deepLink")
                    }
                }
            }
        }

        // fcmConsoleLink
        !fcmConsoleLink.isNullOrBlank() -> {
            openUrlInBrowser(this, fcmConsoleLink)
        }

        // appAction
        appAction != null -> when (appAction) {
            is OpenContentAppAction -> {
                showContentPreviews(listOf(ContentIdentifier(
                    id = appAction.contentId,
                    type = appAction.contentType
                )), false)
                // The preview opens in every case, but the network call runs only when the action
                // has a notification id, and it runs in the activity's lifecycle scope.
                appAction.notificationId?.let { notificationId ->
                    lifecycleScope.launch {
                        SmakerService.instance.markNotificationAsRead(notificationId)
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
    // Set on every path, even when no source matched.
    intentHandled = true
}
