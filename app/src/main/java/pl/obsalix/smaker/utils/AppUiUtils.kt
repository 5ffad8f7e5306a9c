/*
 * Shared UI helpers that tie views, resources and backend errors together. The inset helpers
 * record a view group's starting padding and margins once and pass them to a listener. They also
 * make sure insets are requested when the view is attached, or as soon as it becomes attached. The
 * error helpers map a thrown exception onto localized header, description and short-message
 * strings. The snackbar helpers build on getErrorSnackbarText, so every error snackbar reads
 * "header. description". The remaining functions are standalone helpers for sharing, links,
 * colored text, notifications, temp files, reCAPTCHA and dialogs.
 */
package pl.obsalix.smaker.utils

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.hardware.camera2.CameraAccessException
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.Insets
import com.getkeepsafe.taptargetview.TapTarget
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import content.ContentListType
import java.io.File
import java.util.ArrayList
import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiCommunicationException
import pl.obsalix.backend.api.ApiException
import pl.obsalix.backend.api.NetworkException
import pl.obsalix.backend.api.ServerException
import pl.obsalix.smaker.R
import pl.obsalix.smaker.navigation.SmakerBottomNavigation
import pl.obsalix.smaker.search.detection.DetectionFailure
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView
import timber.log.Timber

/**
 * Always consumes the insets, and wraps the given applier in InsetsPaddingApplier before
 * registering it through applyPaddingInsets.
 */
fun ViewGroup.applyInsets(
    onInsetsApplied: (View, Insets, InitialPadding, InitialPadding) -> Unit = EmptyInsetsApplier(0)
) {
    applyPaddingInsets(true, InsetsPaddingApplier(onInsetsApplied, 0))
}

/**
 * The caller chooses whether insets are consumed. The top and bottom flags, both false by default,
 * go with the applier into SelectiveInsetsApplier.
 */
fun ViewGroup.applyInsetsWithOptions(
    consume: Boolean,
    applyTop: Boolean = false,
    applyBottom: Boolean = false,
    applier: (View, Insets, InitialPadding, InitialPadding) -> Unit = EmptyInsetsApplier(0)
) {
    applyPaddingInsets(consume, SelectiveInsetsApplier(applyTop, applyBottom, applier))
}

/**
 * Snapshots the current padding and margins up front. The listener can then compute from these
 * originals on every insets pass instead of stacking new insets on top of earlier results.
 */
fun ViewGroup.applyPaddingInsets(
    consume: Boolean,
    applier: (View, WindowInsetsCompat, InitialPadding, InitialPadding) -> Unit
) {
    val initialPadding = InitialPadding(
        this.paddingLeft,
        this.paddingTop,
        this.paddingRight,
        this.paddingBottom
    )

    // Views whose layout params carry no margins get an all-zero margin snapshot rather than
    // failing.
    val marginParams = this.layoutParams as? ViewGroup.MarginLayoutParams
    val initialMargin = InitialPadding(
        marginParams?.leftMargin ?: 0,
        marginParams?.topMargin ?: 0,
        marginParams?.rightMargin ?: 0,
        marginParams?.bottomMargin ?: 0
    )
    val listener =
        InsetsListenerAdapter(applier, initialPadding, initialMargin, consume)

    // Registering here replaces any insets listener set on this view before.
    ViewCompat.setOnApplyWindowInsetsListener(this, listener)
    // Insets only reach attached views, so a detached view waits for attachment before requesting
    // them. The attach listener is never removed, so every later re-attach requests insets again.
    if (this.isAttachedToWindow) {
        this.requestApplyInsets()
    } else {
        this.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = v.requestApplyInsets()
                override fun onViewDetachedFromWindow(v: View) = Unit
            }
        )
    }
}

/**
 * As soon as the protected-media id is among the requested resources, only that resource is
 * granted. Otherwise it returns false and neither grants nor denies.
 */
fun PermissionRequest.grantProtectedMedia(): Boolean {
    for (r in resources) {
        if (PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID == r) {
            grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
            return true
        }
    }
    return false
}

/**
 * Looks only one level deep: the first child must be a ViewGroup, and its direct children are
 * matched by id. Returns null if that first child is missing or not a ViewGroup, or if no child
 * matches.
 */
fun SmakerBottomNavigation.findChildViewById(@IdRes id: Int): View? {
    val nvView = getChildAt(0) as? ViewGroup ?: return null
    for (child in nvView.children) {
        if (child.id == id) {
            return child
        }
    }
    return null
}

/**
 * ApiCommunicationException is not sealed, so each inner when ends in an else that takes the
 * outer fallback. A DetectionFailure falls through to the generic app
 * description here.
 */
fun getErrorDescription(context: Context, cause: Throwable): String {
    return context.resources.getString(
        when (cause) {
            is ApiCommunicationException -> when (cause) {
                is ApiException, is ServerException ->
                    R.string.server_error_description
                is NetworkException ->
                    R.string.connection_error_description
                else -> R.string.app_error_description
            }
            is CameraAccessException -> R.string.device_error_no_camera_app_description
            else -> R.string.app_error_description
        }
    )
}

/**
 * Server headers take two format arguments. ApiException always passes -1 first, while
 * ServerException passes cause.serverError?.code and uses -1 when either is null. DetectionFailure
 * gets a photo-specific header, which getErrorDescription has no case for.
 */
fun getErrorHeader(context: Context, cause: Throwable): String {
    return when (cause) {
        is ApiCommunicationException -> when (cause) {
            is ApiException -> context.getString(
                R.string.server_error_header,
                -1,
                (cause as ApiException).message
            )
            is ServerException -> context.getString(
                R.string.server_error_header,
                cause.serverError?.code ?: -1,
                cause.message
            )
            is NetworkException ->
                context.getString(R.string.connection_error_header)
            else -> context.getString(R.string.app_error_header)
        }
        is CameraAccessException -> context.getString(R.string.device_error_header)
        is DetectionFailure -> context.getString(R.string.photo_error_header)
        else -> context.getString(R.string.app_error_header)
    }
}

/**
 * Joins header and description with a period and a space, so header "X" and description "Y" give
 * "X. Y". Network errors get the check-connection text, and other API and unknown errors get the
 * try-later text.
 */
fun getErrorSnackbarText(context: Context, cause: Throwable): String {
    val header: String = getErrorHeader(context, cause)
    val description: String = when (cause) {
        is ApiCommunicationException -> when (cause) {
            is ApiException -> {
                context.getString(R.string.snackbar_try_later_description)
            }
            is ServerException -> {
                context.getString(R.string.snackbar_try_later_description)
            }
            is NetworkException -> {
                context.getString(R.string.snackbar_check_connection_description)
            }
            else -> {
                context.getString(R.string.snackbar_try_later_description)
            }
        }
        is CameraAccessException -> {
            context.getString(R.string.device_error_no_camera_app_description)
        }
        is DetectionFailure -> {
            context.getString(R.string.photo_error_description)
        }
        else -> {
            context.getString(R.string.snackbar_try_later_description)
        }
    }

    return "$header. $description"
}

/**
 * Gives one-line messages for sign-in failures. It also handles Google Play services'
 * ApiException, which is a separate class from the backend ApiException matched first.
 */
fun getErrorShortMessage(context: Context, e: Throwable): String {
    return when (e) {
        is ApiCommunicationException -> {
            when (e) {
                is ApiException -> {
                    context.resources.getString(R.string.server_error_description)
                }
                is ServerException -> {
                    // When e.isServerError() is true, the formatted server header is shown. Otherwise the text
                    // comes from remote config.
                    if (e.isServerError()) {
                        context.getString(
                            R.string.server_error_header,
                            e.serverError?.code ?: -1,
                            e.message
                        )
                    } else {
                        val remoteConfig = SmakerService.remoteConfig
                        val errorMessage: String =
                            remoteConfig.convert(remoteConfig.signInErrorIncorrectCredentials, String::class)
                        // An empty remote-config value falls back to the bundled
                        // incorrect-credentials string.
                        return if (errorMessage.isEmpty()) {
                            context.resources.getString(R.string.sign_in_error_incorrect_credentials)
                        } else {
                            errorMessage.format()
                        }
                    }
                }
                is NetworkException -> {
                    context.resources.getString(R.string.connection_error_description)
                }
                else -> {
                    context.resources.getString(R.string.app_error_short_description)
                }
            }
        }
        is com.google.android.gms.common.api.ApiException -> {
            context.resources.getString(R.string.server_error_description)
        }
        else -> {
            context.resources.getString(R.string.app_error_short_description)
        }
    }
}

/**
 * Follows getErrorShortMessage, except that for a ServerException with e.isServerError() false, the code in
 * e.serverError?.code picks a sign-up message. A null serverError or any code not listed gets the generic
 * incorrect-credentials text.
 */
fun getSignUpErrorMessage(context: Context, e: Throwable): String {
    return when (e) {
        is ApiCommunicationException -> {
            when (e) {
                is ApiException -> {
                    context.resources.getString(R.string.server_error_description)
                }
                is ServerException -> {
                    if (e.isServerError()) {
                        context.getString(
                            R.string.server_error_header,
                            e.serverError?.code ?: -1,
                            e.message
                        )
                    } else {
                        when (e.serverError?.code) {
                            10 -> {
                                context.resources.getString(R.string.signup_error_email_exist)
                            }
                            11 -> {
                                context.resources.getString(R.string.signup_error_nick_taken)
                            }
                            12 -> {
                                // Code 12 shows e.serverError's own message when it is present and not
                                // blank. A null or whitespace-only value falls back to the default
                                // password message.
                                if (e.serverError!!.message != null && !e.serverError!!.message!!.isBlank()) {
                                    e.serverError?.message!!
                                } else {
                                    context.resources
                                        .getString(R.string.signup_error_incorrect_password_default)
                                }
                            }
                            // Code 2 is reported as the generic short app error rather than as a
                            // credentials problem.
                            2 -> {
                                context.resources.getString(R.string.app_error_short_description)
                            }
                            else -> {
                                context.resources.getString(R.string.sign_up_error_incorrect_credentials)
                            }
                        }
                    }
                }
                is NetworkException -> {
                    context.resources.getString(R.string.connection_error_description)
                }
                else -> {
                    context.resources.getString(R.string.app_error_short_description)
                }
            }
        }
        is com.google.android.gms.common.api.ApiException -> {
            context.resources.getString(R.string.server_error_description)
        }
        else -> {
            context.resources.getString(R.string.app_error_short_description)
        }
    }
}

/**
 * Builds a TapTarget for the target using the resolved title and description strings and two font
 * resources. If either font resolves to null, it throws IllegalArgumentException instead of
 * passing null on.
 */
fun Context.createTapTarget(
    target: View,
    @StringRes title: Int,
    @StringRes description: Int
): TapTarget {
    val context = this
    return TapTarget.forView(
        target,
        context.getString(title),
        context.getString(description)
    ).apply {
        outerCircleAlpha(1.0f)
        titleTextColor(R.color.white)
        descriptionTextSize(17)
        descriptionTypeface(ResourcesCompat.getFont(
            context,
            R.font.mulish_regular
        ) ?: throw IllegalArgumentException("Cannot use a null typeface"))
        descriptionTextColor(R.color.white)
        titleTextSize(22)
        titleTypeface(ResourcesCompat.getFont(
            context,
            R.font.mulish_bold
        ) ?: throw IllegalArgumentException("Cannot use a null typeface"))
        outerCircleColor(R.color.inactive_black)
    }
}

/**
 * A null client reports onError(null) without running the action. Otherwise the Result of execute
 * goes to onSuccess with the token or to onError with the exception. Both callbacks suspend inside
 * the caller's coroutine.
 */
suspend fun executeRecaptcha(
    client: RecaptchaClient?,
    action: RecaptchaAction,
    onSuccess: suspend (String) -> Unit,
    onError: suspend (Throwable?) -> Unit
) {
    val recaptchaClient = client ?: return onError(null)

    recaptchaClient
        .execute(action)
        .onSuccess { token -> onSuccess(token) }
        .onFailure { e -> onError(e) }
}

/**
 * A null url does nothing. Any exception from parsing or from starting the view activity, such as
 * no app being able to handle it, is logged and shown as a long toast that includes the exception
 * message.
 */
fun openUrlInBrowser(ctx: Context, url: String?) {
    url?.let { authorUrl ->
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(authorUrl)
            )
            ctx.startActivity(intent, null)
            // Logged only after startActivity returns without throwing.
            Timber.d("Open link in system browser: $authorUrl")
        } catch (e: Exception) {
            Timber.e(e, "openUrlInSystemWebBrowser failed")
            Toast.makeText(
                ctx,
                ctx.resources.getString(
                    R.string.open_url_error,
                    e.message
                ),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}

/**
 * Splits on single spaces. The first word gets colorPrimaryId, every later word gets
 * colorSecondaryId, and the optional hint is appended last. For example, "Fresh pasta today"
 * colors "Fresh" with the primary color and "pasta today" with the secondary one. Empty text
 * yields one empty first word, which clears the view.
 */
fun setColoredText(
    text: String,
    textView: TextView,
    @ColorRes colorPrimaryId: Int = R.color.header_black,
    @ColorRes colorSecondaryId: Int = R.color.color_primary,
    hintText: String? = null
) {
    val words = text.split(" ")
    val coloredText1 = SpannableString(words[0])
    coloredText1.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(textView.context, colorPrimaryId)),
        0,
        coloredText1.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    textView.text = coloredText1
    // Consecutive spaces produce empty words, and each still adds a space. For example, "a  b"
    // splits into "a", "" and "b" and is rebuilt as "a  b", so the original spacing is kept.
    for (i in 1 until text.split(" ").size) {
        textView.append(" ")
        textView.append(
            SpannableString(words[i]).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(textView.context, colorSecondaryId)),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        )
    }

    // The hint's color span starts at index 1, so the hint's first character keeps the text view's
    // own color.
    hintText?.let {
        val hintSpan = SpannableString(it).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(textView.context, R.color.color_hint_main)),
                1,
                length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        textView.append(hintSpan)
    }
}

/**
 * The when over ContentListType has no else, so each new list type needs a share string before
 * this compiles. The chosen string is formatted with the title and then the url, and the title
 * also fills the title and subject extras. A chooser is always shown, and a failure to start it is
 * printed and reported in a long toast.
 */
fun Context.shareContent(data: ShareData) {
    val title = data.title
    val url = data.url

    val sendMessageResource = when (data.shareableContentType) {
        ContentListType.RECIPE -> R.string.share_recipe
        ContentListType.ARTICLE -> R.string.share_article
        ContentListType.COOKBOOK -> R.string.share_cookbook
        ContentListType.SHOPPING_LIST -> R.string.share_shopping_list
    }

    val sendMessage = getString(sendMessageResource, title, url)
    val share = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, sendMessage)
        putExtra(Intent.EXTRA_TITLE, title)
        putExtra(Intent.EXTRA_SUBJECT, title)
    }

    try {
        startActivity(
            Intent.createChooser(share, resources.getString(R.string.share_title)),
            null
        )
    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(
            this,
            String.format(resources.getString(R.string.share_error), e.message),
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * Cancels only notifications whose extras hold a "typeId" int equal to one of typesId, and those
 * without the key are dropped by the first filter. Cancelling is by id alone, with no tag. If no
 * types are passed, nothing matches.
 */
fun cancelNotificationsByType(context: Context, vararg typesId: Int) {
    val manager = context.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager

    manager.activeNotifications
        .filter { it.notification.extras.containsKey("typeId") }
        .filter { it.notification.extras.getInt("typeId") in typesId }
        .forEach { manager.cancel(it.id) }
}

/**
 * Puts each entry on its own line, then a blank line, then a plural summary chosen by the list
 * size. For example, two entries give "a\nb\n\n" followed by the plural text for 2. The title uses
 * the same count, and the close button only dismisses the dialog.
 */
fun showMigrationErrorDialog(activity: FragmentActivity, list: ArrayList<String>) {
    val quantity = list.size

    val message = list.joinToString(separator = "\n") { it }
        .plus("\n\n")
        .plus(activity.resources.getQuantityString(R.plurals.recipes_migration_error_msg, quantity))

    val diallogBuilder = MaterialAlertDialogBuilder(activity, R.style.AlertDialogStyle)
        .setTitle(activity.resources.getQuantityString(R.plurals.recipes_migration_error_title, quantity))
        .setMessage(message)
        .setPositiveButton(R.string.splash_alert_close, null)

    diallogBuilder.show()
}

/**
 * Files go into a "tmp" directory under the app's private files dir, which is created on first
 * use. File.createTempFile inserts a random part between the "<fileName>_" prefix and the
 * extension, so repeated names do not collide. It also requires a prefix of at least three
 * characters, so fileName needs two or more.
 */
fun createTempFile2(ctx: Context, fileName: String, suffix: ImageFormat): File {
    val prefix = "${fileName}_"
    val cacheDir = File(ctx.filesDir, "tmp")
    if (!cacheDir.exists())
        cacheDir.mkdir()

    val ext = when(suffix) {
        ImageFormat.TMP -> ".tmp"
        ImageFormat.JPG -> ".jpg"
        ImageFormat.PNG -> ".png"
    }

    return File.createTempFile(prefix, ext, cacheDir)
}

/**
 * Names the file with the value returned by AppPreferences.nextUniqueId().
 */
fun createUserTempFile(ctx: Context, suffix: ImageFormat): File {
    val fileName = AppPreferences.nextUniqueId().toString()
    return createTempFile2(ctx, fileName, suffix)
}

/**
 * Leaves display to the container view and wires its action to the callback.
 */
fun showErrorSnackbar(view: SnackbarContainerView, context: Context, cause: Throwable, action: () -> Unit) {
    val text = getErrorSnackbarText(context, cause)
    view.show(text) { action() }
}

/**
 * The snackbar is indefinite and stays until dismissed or replaced, so it is returned for the
 * caller to dismiss. The cast assumes the snackbar view's first child is its
 * SnackbarContentLayout. The action text is made white before the retry action is attached.
 */
fun showRetrySnackbar(container: View, context: Context, cause: Throwable, action: () -> Unit): Snackbar {
    val text = getErrorSnackbarText(context, cause)
    val snackbar = Snackbar.make(container, text, Snackbar.LENGTH_INDEFINITE)

    snackbar.view.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.snackbar_error_background))
    val contentLayout = (snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout
    contentLayout.actionView.setTextColor(context.getColor(R.color.white))
    snackbar.setAction(R.string.try_again_short) {
        action()
    }

    snackbar.show()
    return snackbar
}

/**
 * A short snackbar with the error background. Callers use it for plain messages as well as for
 * errors.
 */
fun showMessageSnackbar(context: Context, msg: String, container: View): Snackbar {
    val snackbar = Snackbar.make(container, msg, Snackbar.LENGTH_SHORT)
    snackbar.view.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.snackbar_error_background))
    snackbar.show()
    return snackbar
}

/**
 * Same text as showRetrySnackbar, but with no action and a short duration.
 */
fun showErrorSnackbarForCause(container: View, context: Context, cause: Throwable): Snackbar {
    val text = getErrorSnackbarText(context, cause)
    return showMessageSnackbar(context, text, container)
}

/**
 * Resolves the string resource and shows it as a short error-styled snackbar.
 */
fun showErrorSnackbarFromResource(container: ViewGroup, context: Context, @StringRes resId: Int): Snackbar {
    val msg = context.getString(resId)
    return showMessageSnackbar(context, msg, container)
}

/**
 * Top-level mutable state that lives for the whole process and starts at zero.
 */
var lastNotificationTime: Long = 0
var lastNotificationId = 0
