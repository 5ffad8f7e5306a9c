/*
 * Routes many unrelated platform, Task, database and UI callbacks through one class: the kind
 * number picks the behaviour and the target supplies the object acted on. Each interface method
 * switches on kind, casts target to the type that branch expects, and hands the payload to it. A
 * dispatcher built with a kind that does not match its target or method fails with a
 * ClassCastException at call time. The execute branches run event-store work inside SQLite
 * transactions and end each transaction in a finally block, so a thrown error rolls it back. The
 * dispatcher keeps no state beyond its two constructor values, so one instance can serve repeated
 * callbacks.
 */
package app.callbacks

import activityresults.ResultListener
import analytics.Analytics
import analytics.AnalyticsEvent
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.database.sqlite.SQLiteStatement
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.a0_2
import androidx.appcompat.widget.x_2
import androidx.core.content.FileProvider
import androidx.fragment.app.q1_2
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.b0_2
import androidx.work.r_2
import auth.LoginEvent
import auth.SocialLoginEvent
import auth.SocialProviders
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import com.yalantis.ucrop.UCrop
import compat.BundleEvents
import completion.CompletionHandler
import components.ComponentProvider
import delivery.DeliveryContext
import eventstore.SqliteEventStore
import handlers.SuccessHandler
import inapp.MessageTrigger
import inappcore.DisplayCallbacks
import inappcore.ImpressionStore
import inappcore.RateLimit
import inappcore.RateLimiter
import inappcore.SchedulerSet
import inappmetrics.MetricsLogger
import inappmodel.CampaignCache
import inappmodel.TriggeredMessage
import inapptime.Clock
import input.ContentInfo
import inputcompat.ContentInfoImpl
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ScheduledFuture
import logging.AppLog
import metrics.ClientMetrics
import metrics.DropReason
import navigation.NavFinder
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal._UtilJvmKt
import pl.obsalix.backend.ResultHandler
import pl.obsalix.smaker.CropImageDirections
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.R
import pl.obsalix.smaker.SmakerApplication
import pl.obsalix.smaker.accountlogin.signin.SignInFragment
import pl.obsalix.smaker.accountlogin.signin.SocialSignInRequest
import pl.obsalix.smaker.accountlogin.signup.SignUpFragment
import pl.obsalix.smaker.accountlogin.signup.SignUpViewModel
import pl.obsalix.smaker.accountlogin.signup.SocialSignUpRequest
import pl.obsalix.smaker.articles.ArticlesListFragment
import pl.obsalix.smaker.cookbooks.edit.CookbookEditCallback
import pl.obsalix.smaker.crop.CropImageBundle
import pl.obsalix.smaker.home.today.shopping.ShoppingPaperSliderView
import pl.obsalix.smaker.reader.slider.ContentsSliderFragment
import pl.obsalix.smaker.splash.SplashEvent
import pl.obsalix.smaker.splash.SplashFragment
import pl.obsalix.smaker.splash.SplashViewModel
import priorities.PriorityMapping
import push.PushResultCallback
import push.PushTokenCallback
import scheduling.WorkScheduler
import sessions.SessionListener
import shared.Holder
import shared.PendingResult
import shared.WakefulIntents
import streams.ValueConsumer
import tabs.TabConfigurer
import tabs.TabItem
import transport.GuardedWork
import upload.Uploader
import viewcontent.ContentInfoBuilder
import viewcontent.ContentInfoBuilderApi31
import viewcontent.ContentInfoBuilderLegacy
import viewcontent.ReceiveContent

/**
 * Shared callback implementation; [kind] selects which behaviour is applied to [target].
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : OnCompleteListener<Any>, OnSuccessListener<Any>,
    OnFailureListener, GuardedWork, EventListener.Factory, Continuation<Any, Any>, ResultListener, ValueConsumer, q1_2,
    TabConfigurer, ViewPager2.PageTransformer, ComponentProvider {

    /**
     * Kind 17 and the fallback branch expect an ActivityResult payload, while kind 12 expects a
     * Boolean.
     */
    override fun onResultReceived(payload: Any?) {
        when (kind) {
            17 -> {
                val fragment = target as ContentsSliderFragment
                val result = payload as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // When the result Intent carries no URI, the fragment's own file is exposed
                    // through FileProvider instead, so both sources reach the crop screen as a
                    // content URI.
                    val data = result.data?.data ?: FileProvider.getUriForFile(
                        fragment.requireContext(),
                        "com.example.recipes",
                        fragment.file
                    )
                    if (data != null) {
                        // The picked image goes to the crop destination with a fixed key under
                        // which the crop result is later identified.
                        NavFinder.find(fragment).navigate(
                            CropImageDirections(
                                CropImageBundle(data, "commentPhotoKey")
                            )
                        )
                    }
                } else if (result.resultCode == UCrop.RESULT_ERROR) {
                    // A crop failure is both shown to the user and logged; any other non-OK result
                    // code is ignored.
                    fragment.showError(Throwable("UCrop.RESULT_ERROR"), null)
                    AppLog.tree.error("UCrop.RESULT_ERROR")
                }
            }
            12 -> {
                val activity = target as MainActivity
                val value = payload as Boolean
                val mainActivityViewModel = activity.viewModel
                // True starts the view model with its session listener and false stops its worker;
                // nothing is tracked here, so a repeated value repeats the call.
                if (value) {
                    mainActivityViewModel.start(mainActivityViewModel.listener as SessionListener)
                } else {
                    (mainActivityViewModel.worker as b0_2).stop()
                }
            }
            else -> {
                // Only RESULT_OK advances the splash flow; a cancelled result leaves the view
                // model untouched.
                val fragment = target as SplashFragment
                val result = payload as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    (fragment.viewModelDelegate.value as SplashViewModel).onEvent(SplashEvent.ACTIVITY_RESULT_OK)
                }
            }
        }
    }

    override fun accept(value: Any?) {
        when (kind) {
            // Kind 13 forwards the raw value unchanged; any other kind treats it as a triggered
            // in-app message.
            13 -> {
                val handler = target as ResultHandler
                handler.invoke(value)
            }
            else -> {
                val trigger = target as MessageTrigger
                val triggered = value as TriggeredMessage
                // If the trigger has no display attached, the safe call skips showing the message.
                // Otherwise a new callbacks object is built for each message from the seven shared
                // dependencies plus the message and its trigger event.
                trigger.display?.displayMessage(
                    triggered.message, DisplayCallbacks(
                        trigger.callbackDeps.a as ImpressionStore, trigger.callbackDeps.b as Clock,
                        trigger.callbackDeps.c as SchedulerSet, trigger.callbackDeps.d as RateLimiter,
                        trigger.callbackDeps.e as CampaignCache, trigger.callbackDeps.f as RateLimit,
                        trigger.callbackDeps.g as MetricsLogger, triggered.message, triggered.triggerEvent
                    )
                )
            }
        }
    }

    override fun transformPage(view: View, position: Float) {
        val shoppingPaperSliderView = target as ShoppingPaperSliderView
        val paperWidth =
            shoppingPaperSliderView.resources.getDimension(R.dimen.shopping_paper_width)
        val paperMarginHorizontal =
            shoppingPaperSliderView.resources.getDimension(R.dimen.shopping_paper_item_margin_horizontal)
        val paperPadding =
            shoppingPaperSliderView.resources.getDimension(R.dimen.shopping_paper_padding)
        // Shifts each page by the gap between one paper's full footprint and the screen width,
        // scaled by position, so neighbours slide into view beside the centred page. Example:
        // width 300, margin 8, padding 10 and screen 1080 give (300 + 8 + 20 − 1080) × 1 = −752
        // for the page at position 1, moving it 752 pixels left; the page at position 0 stays put.
        view.translationX = (paperWidth + paperMarginHorizontal +
                paperPadding * 2 - MainActivity.screenWidth) * position
    }

    override fun getComponents(container: x_2): Any {
        return when (kind) {
            // Kind 25 builds components through the messaging registrar and every other kind uses
            // the display registrar, so target must be the matching registrar type.
            25 -> FirebaseInAppMessagingRegistrar.a(target as FirebaseInAppMessagingRegistrar, container)
            else -> FirebaseInAppMessagingDisplayRegistrar.a(target as FirebaseInAppMessagingDisplayRegistrar, container)
        }
    }

    override fun create(call: Call): EventListener {
        // Produces a listener for each new call, all derived from the same shared EventListener
        // target.
        return _UtilJvmKt.b(target as EventListener, call)
    }

    /**
     * Receives a result bundle carrying a login event; kind 14 serves sign-in and the fallback
     * serves sign-up, and the two branches differ only in analytics events and view model.
     */
    override fun d(bundle: Bundle) {
        when (kind) {
            14 -> {
                val fragment = target as SignInFragment
                // API 34 and later read the event through the compat helper; earlier versions use
                // the untyped getSerializable and turn anything that is not a LoginEvent into
                // null.
                val event = (if (Build.VERSION.SDK_INT >= 34) BundleEvents.readEvent(bundle)
                    else bundle.getSerializable("event").takeIf { it is LoginEvent })
                        as LoginEvent?
                if (event is SocialLoginEvent) {
                    // Only social logins are logged, with the event chosen by provider; a provider
                    // outside the three known ones throws NoWhenBranchMatchedException before any
                    // request is sent.
                    Analytics.log(
                        fragment.requireContext(), when (event.provider()) {
                            SocialProviders.APPLE -> AnalyticsEvent.LOGIN_APPLE_CLICK
                            SocialProviders.FACEBOOK -> AnalyticsEvent.LOGIN_FB_CLICK
                            SocialProviders.GOOGLE -> AnalyticsEvent.LOGIN_GOOGLE_CLICK
                            else -> throw NoWhenBranchMatchedException()
                        }, null, null, 28
                    )
                }
                // The request needs a non-null event: if none was read from the bundle, event!!
                // throws NullPointerException here.
                fragment.viewModel.handle(
                    SocialSignInRequest(
                        (fragment.requireContext().applicationContext as SmakerApplication).recaptchaClient,
                        event!!
                    )
                )
            }
            else -> {
                val fragment = target as SignUpFragment
                val event = (if (Build.VERSION.SDK_INT >= 34) BundleEvents.readEvent(bundle)
                    else bundle.getSerializable("event").takeIf { it is LoginEvent })
                        as LoginEvent?
                if (event is SocialLoginEvent) {
                    // Same provider mapping as the sign-in branch, but with registration events.
                    Analytics.log(
                        fragment.requireContext(), when (event.provider()) {
                            SocialProviders.APPLE -> AnalyticsEvent.REGISTER_APPLE_CLICK
                            SocialProviders.FACEBOOK -> AnalyticsEvent.REGISTER_FB_CLICK
                            SocialProviders.GOOGLE -> AnalyticsEvent.REGISTER_GOOGLE_CLICK
                            else -> throw NoWhenBranchMatchedException()
                        }, null, null, 28
                    )
                }
                (fragment.viewModelDelegate.value as SignUpViewModel).handle(
                    SocialSignUpRequest(
                        (fragment.requireContext().applicationContext as SmakerApplication).recaptchaClient,
                        event!!
                    )
                )
            }
        }
    }

    /**
     * The fragment's pagerAdapter must be set by the time tabs are bound; each tab takes the title
     * the adapter gives for the same position.
     */
    override fun bindArticle(tab: TabItem, position: Int) {
        val adapter = (target as ArticlesListFragment).pagerAdapter!!
        tab.setText(adapter.pageTitle(position))
    }

    /**
     * The returned value depends on kind: the deleted row count, null, or a ClientMetrics object.
     */
    override fun execute(): Any? {
        when (kind) {
            5 -> {
                val store = target as SqliteEventStore
                // Anything older than the configured clean-up age counts as expired. Example: a
                // clock of 1,000,000 ms and an age of 100,000 ms give a cutoff of 900,000, so
                // events stamped before 900,000 are counted and removed.
                val cutoffMs = store.clock.time() - store.config.eventCleanUpAge
                val database = store.database()
                database.beginTransaction()
                try {
                    val whereArgs = arrayOf(cutoffMs.toString())
                    // Counting per transport before deleting, inside the same transaction, keeps
                    // the recorded drop counts equal to the rows the delete then removes.
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        whereArgs
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    val delete = database.delete("events", "timestamp_ms < ?", whereArgs)
                    // Without this mark, endTransaction in the finally block rolls the delete
                    // back.
                    database.setTransactionSuccessful()
                    return delete
                } finally {
                    database.endTransaction()
                }
            }
            3 -> {
                // Clears the dropped-event rows and stamps the last metrics upload time in one
                // transaction, so either both changes happen or neither does.
                val store = (target as Uploader).eventStore as SqliteEventStore
                val database = store.database()
                database.beginTransaction()
                try {
                    var compiledStatement: SQLiteStatement = database
                        .compileStatement("DELETE FROM log_event_dropped")
                    compiledStatement.execute()
                    // The current clock time is concatenated into the SQL text as a number instead
                    // of being bound as an argument.
                    compiledStatement = database
                        .compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store
                            .clock.time())
                    compiledStatement.execute()
                    database.setTransactionSuccessful()
                    return null
                } finally {
                    database.endTransaction()
                }
            }
            4 -> {
                val store = target as SqliteEventStore
                // The holder starts empty, with a fresh list and an empty label, and is handed
                // together with the map to r_2 for reading the rows.
                val holder = Holder(14, false)
                holder.primary = null
                holder.secondary = ArrayList<Any>()
                holder.extra = null
                holder.label = ""
                val map = HashMap<Any, Any>()
                val database = store.database()
                database.beginTransaction()
                try {
                    // withCursor reads every dropped-event row through r_2, and the result is cast
                    // to ClientMetrics; the transaction around it makes no writes.
                    val metrics = SqliteEventStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        r_2(store, map, holder, 12)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    return metrics
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                val holder = target as Holder
                // The holder's primary slot must hold the event store and its secondary slot the
                // scheduler.
                val database = (holder.primary as SqliteEventStore).database()
                val backends = ArrayList<DeliveryContext>()
                database.beginTransaction()
                try {
                    // The join keeps only contexts that still have at least one stored event, and
                    // distinct collapses a context with several events into one row.
                    val queryString =
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id"
                    val cursor = database.rawQuery(queryString, arrayOf<String>())
                    try {
                        while (cursor.moveToNext()) {
                            val builder = DeliveryContext.builder()
                            builder.setBackendName(cursor.getString(1))
                            builder.priority = PriorityMapping.fromValue(cursor.getInt(2))
                            val extras = cursor.getString(3)
                            // Extras are stored as Base64 text; a null column stays null instead
                            // of becoming an empty array.
                            builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                            backends.add(builder.build())
                        }
                    } finally {
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Scheduling starts only after the transaction has ended, so the scheduler is
                // never called while the database transaction is open.
                for (backend in backends) {
                    (holder.secondary as WorkScheduler).schedule(backend, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Passes content committed by an input method to the target widget and reports whether it was
     * accepted.
     */
    fun onCommitContent(info: ContentInfo, flags: Int, opts: Bundle?): Boolean {
        val editText = target as a0_2
        var extras = opts
        // On API 25 and later, when bit 1 of flags is set, permission for the content is requested
        // first, and a failure refuses the insert with false. The wrapped platform object is then
        // added to a copy of the options, so the caller's bundle is not changed.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                (info.impl as ContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (info.impl as ContentInfoImpl).unwrap() as Parcelable
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val impl = info.impl as ContentInfoImpl
        // The clip holds a single item for the content URI, labelled with the content's
        // description.
        val clipData = ClipData(
            impl.description,
            ClipData.Item(impl.contentUri())
        )
        // API 31 and later use the platform-backed builder, and older versions fill the legacy
        // builder's fields; both use source value 2.
        val builder: ContentInfoBuilder = if (Build.VERSION.SDK_INT >= 31) ContentInfoBuilderApi31(
            clipData,
            2
        )
        else ContentInfoBuilderLegacy().apply {
            clip = clipData
            source = 2
        }
        builder.setLinkUri(impl.linkUri())
        builder.setExtras(extras)
        // Success is reported only when perform returns null; any returned content counts as not
        // accepted.
        return ReceiveContent.perform(editText, builder.build()) == null
    }

    /**
     * Only kind 0 looks at the task outcome. The fallback cancels a ScheduledFuture with false, so
     * a run already in progress is not interrupted.
     */
    override fun onComplete(task: Task<Any>) {
        when (kind) {
            // trySetResult leaves an already completed source unchanged instead of throwing.
            10 -> (target as PendingResult).taskSource.trySetResult(null)
            // The wakeful intent is completed whether the task succeeded or failed, since the task
            // is never inspected.
            9 -> WakefulIntents.complete(target as Intent)
            0 -> {
                val callback = target as PushTokenCallback
                // Reading result rethrows the failure when the task did not succeed, so the
                // callback only ever receives a successful value.
                val result = task.result
                callback.invoke(result)
            }
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Every failure goes to the same ResultHandler, whatever kind is set.
     */
    override fun onFailure(e: Exception) {
        val handler = target as ResultHandler
        handler.invoke(e)
    }

    /**
     * Kinds 22 and 23, and kinds 19 and 20, share one target type each and behave identically
     * here.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            22, 23 -> (target as CookbookEditCallback).invoke(o)
            19, 20 -> (target as SuccessHandler).invoke(o)
            1 -> (target as PushResultCallback).invoke(o)
            else -> (target as CompletionHandler).invoke(o)
        }
    }

    override fun then(task: Task<Any>): Any {
        // getResult with IOException rethrows a task's IOException failure directly; a null bundle
        // is treated as the service being unavailable.
        val bundle = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // Keys are checked in a fixed order: a registration id wins even if an error is also
        // present, followed by an unregistered value.
        val registrationId = bundle.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = bundle.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = bundle.getString("error")
        // Example: the error "RST" becomes INSTANCE_ID_RESET, while the error "X" becomes
        // IOException("X").
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        // A bundle with none of the three keys is logged with a stack trace and reported as the
        // service being unavailable.
        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
}
