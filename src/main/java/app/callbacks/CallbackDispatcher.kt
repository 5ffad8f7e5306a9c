/*
 * Routes many unrelated platform, Task, database and UI callbacks through one class: the kind
 * number picks the behaviour and the target supplies the object acted on. Each interface method
 * switches on kind, casts target to the type that branch expects, and hands the payload to it. A
 * dispatcher built with a kind that does not match its target or method fails with a
 * ClassCastException at call time. The
 * dispatcher keeps no state beyond its two constructor values, so one instance can serve repeated
 * callbacks.
 */
package app.callbacks

import androidx.activity.result.ActivityResultCallback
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
import androidx.fragment.app.FragmentResultListener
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
import logging.AppLogger
import androidx.navigation.fragment.findNavController
import pl.obsalix.backend.ResultHandler
import pl.obsalix.smaker.ActionGlobalCropImageFragment as CropImageDirections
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
    OnFailureListener, ActivityResultCallback<ActivityResult>, ValueConsumer, FragmentResultListener,
    TabConfigurer, ViewPager2.PageTransformer {

    /**
     * Kind 17 and the fallback branch expect an ActivityResult payload, while kind 12 expects a
     * Boolean.
     */
    override fun onActivityResult(payload: ActivityResult) {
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
                        fragment.findNavController().navigate(
                            CropImageDirections(
                                CropImageBundle(data, "commentPhotoKey")
                            )
                        )
                    }
                } else if (result.resultCode == UCrop.RESULT_ERROR) {
                    // A crop failure is both shown to the user and logged; any other non-OK result
                    // code is ignored.
                    fragment.showError(Throwable("UCrop.RESULT_ERROR"), null)
                    AppLogger.error("UCrop.RESULT_ERROR")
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
            // Kind 13 forwards the raw value unchanged.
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
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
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
     * Only kind 0 looks at the task outcome.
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
