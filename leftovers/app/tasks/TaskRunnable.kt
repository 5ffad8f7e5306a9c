/*
 * Packs many unrelated deferred actions into one Runnable, where the integer kind picks which
 * branch runs and the two untyped arguments are cast to whatever that branch expects. The branches
 * do several jobs: complete a task source from a producer, forward recipe edits to a fragment's
 * view model, and lazily open shared preferences. Others apply refreshed access tokens to the
 * current session, queue or persist app events, and record which SDK kit classes are bundled. The
 * rest start a web socket client or handle its incoming text. Branches share nothing except
 * through the objects passed in, and any kind outside 0 to 14 falls into the socket-message
 * branch.
 */
package app.tasks

import android.content.Context
import android.os.Bundle
import android.util.Pair
import androidx.work.p0
import app.auth.PlatformProvider
import app.cache.PreferenceCache
import app.events.EventLogger
import app.events.EventQueue
import app.events.FlushCause
import app.events.FlushMode
import app.events.LoggedEvent
import app.events.ParcelUtils
import app.events.PendingEvents
import app.events.TokenAppKey
import app.functions2.UnaryFunction
import app.guard.ErrorGuard
import app.identity.AdvertisingIdentity
import app.mainthread.HandlerDispatcher
import app.messages.MessageType
import app.metrics.ProcessState
import app.metrics.TraceBuilder
import app.metrics.TraceRecord
import app.requests.RequestBatch
import app.requests.RequestCallback
import app.requests.RequestResponse
import app.requests.TokenRefreshCallback
import app.results.ResultListener
import app.results.ResultValue
import app.scheduling.DispatchRunnable
import app.settings.FlushSettings
import app.websocket.SocketClient
import app.websocket.SocketListener
import com.facebook.AccessToken
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.metrics.AppStartTrace
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import pl.obsalix.iwamobilesdk.traffic.datatype.receive.AckPageData
import pl.obsalix.iwamobilesdk.traffic.datatype.send.SetupParams
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.BasicInformation
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.PreparationStepsInformation
import pl.obsalix.smaker.recipe.add.host.AddRecipeHostFragment
import pl.obsalix.smaker.recipe.add.host.OnBasicInformationChange
import pl.obsalix.smaker.recipe.add.host.OnIngredientsChange
import pl.obsalix.smaker.recipe.add.host.OnPreparationStepsInformationChange

/**
 * The first and second values must match the types that the chosen kind casts them to; a mismatch
 * throws ClassCastException when run executes, not when the object is built.
 */
class TaskRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // An Exception thrown by produce fails the task source instead of escaping run, so
                // a waiter on the task gets either the produced value or that exception.
                val producer = first as ResultProducer
                @Suppress("UNCHECKED_CAST")
                val source = second as TaskCompletionSource<Any?>
                try {
                    source.setResult(producer.produce())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            1 -> {
                // Branches 1 to 3 wrap the new value in the matching change event and hand it to
                // the fragment's view model; nothing is validated here.
                val host = first as AddRecipeHostFragment
                @Suppress("UNCHECKED_CAST")
                val list = second as List<Nothing>
                host.viewModel.handleEvent(OnIngredientsChange(list))
            }
            2 -> {
                val host = first as AddRecipeHostFragment
                val newValue = second as PreparationStepsInformation
                host.viewModel.handleEvent(OnPreparationStepsInformationChange(newValue))
            }
            3 -> {
                val host = first as AddRecipeHostFragment
                val newValue = second as BasicInformation
                host.viewModel.handleEvent(OnBasicInformationChange(newValue))
            }
            4 -> {
                val cache = first as PreferenceCache
                val context = second as Context?
                if (cache.preferences == null && context != null) {
                    cache.preferences = context.getSharedPreferences(
                        "FirebasePerfSharedPrefs", Context.MODE_PRIVATE
                    )
                }
            }
            5 -> (first as kotlinx.coroutines.n_2).B(second as HandlerDispatcher)
            6 -> {
                val trace = first as AppStartTrace
                val builder = second as TraceBuilder
                trace.b.c(builder.g() as TraceRecord, ProcessState.FOREGROUND_BACKGROUND)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                (first as UnaryFunction<Any?>).invoke(second as Exception)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                (first as UnaryFunction<Any?>).invoke((second as kotlin.jvm.internal.Ref.ObjectRef<*>).element)
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val callbacks = first as ArrayList<Pair<*, *>>
                val batch = second as RequestBatch
                // Every per-request callback is notified before any token refresh from the batch
                // is applied.
                for (pair in callbacks) {
                    (pair.first as RequestCallback).onCompleted(pair.second as RequestResponse)
                }
                @Suppress("UNCHECKED_CAST")
                for (callback in batch.callbacks as ArrayList<TokenRefreshCallback>) {
                    val refreshResult = callback.refreshResult
                    val accessToken = callback.accessToken
                    val permissionsCallSucceeded = callback.permissionsCallSucceeded
                    val permissions = callback.permissions
                    val declinedPermissions = callback.declinedPermissions
                    val expiredPermissions = callback.expiredPermissions
                    // This flag is taken before the try so that the finally below can clear it
                    // whether or not the token is replaced.
                    val refreshInProgress = callback.manager.d
                    val newToken = refreshResult.accessToken as String?
                    val expiresAt = refreshResult.expiresAt
                    val dataAccessExpirationTime = refreshResult.dataAccessExpirationTime as Long?
                    val graphDomain = refreshResult.graphDomain as String?
                    try {
                        val holder = y4.f_2.f
                        // Only refresh when the current token still belongs to the same user
                        if (holder.f().c != null && holder.f().c?.userId == accessToken.userId) {
                            // A refresh is applied only if something changed: permissions were
                            // fetched, a new token string arrived, or an absolute expiry was
                            // given. An expiresIn value on its own does not trigger it.
                            if (permissionsCallSucceeded.get() || newToken != null || expiresAt != 0) {
                                var expires = accessToken.expires
                                // An absolute expiresAt in seconds wins over expiresIn.
                                // Multiplying by 1000L widens to Long before the product, so large
                                // second counts don't overflow Int. Example: expiresAt 0 and
                                // expiresIn 3600 gives now plus 3,600,000 ms, one hour ahead; if
                                // both are 0, the old expiry is kept.
                                if (refreshResult.expiresAt != 0) {
                                    expires = Date(refreshResult.expiresAt * 1000L)
                                } else if (refreshResult.expiresIn != 0) {
                                    val currentTime = Date().time
                                    expires = Date(refreshResult.expiresIn * 1000L + currentTime)
                                }
                                // Every field missing from the result falls back to the old
                                // token's value, and permissions change only when the permissions
                                // call succeeded; the refresh time is set to now.
                                val refreshed = AccessToken(
                                    newToken ?: accessToken.token,
                                    accessToken.applicationId,
                                    accessToken.userId,
                                    if (permissionsCallSucceeded.get()) permissions else accessToken.permissions,
                                    if (permissionsCallSucceeded.get()) declinedPermissions else accessToken.declinedPermissions,
                                    if (permissionsCallSucceeded.get()) expiredPermissions else accessToken.expiredPermissions,
                                    accessToken.source,
                                    expires,
                                    Date(),
                                    if (dataAccessExpirationTime != null) Date(dataAccessExpirationTime * 1000L) else accessToken.dataAccessExpirationTime,
                                    graphDomain ?: accessToken.graphDomain
                                )
                                holder.f().c(refreshed, true)
                            }
                        }
                    } finally {
                        // The flag is cleared even when the user check fails or building the token
                        // throws, so it never stays set after this callback.
                        refreshInProgress.set(false)
                    }
                }
            }
            10 -> (first as ResultListener).onSuccess(second as ResultValue)
            11 -> {
                val key = first as TokenAppKey
                val event = second as LoggedEvent
                // The whole branch is skipped while ErrorGuard.isBlocked returns true for
                // EventQueue. Any Throwable inside is reported to ErrorGuard rather than thrown.
                if (!ErrorGuard.isBlocked(EventQueue::class.java)) {
                    try {
                        val collection = EventQueue.collection
                        synchronized(collection) {
                            // An event whose key has no state is dropped silently, since stateFor
                            // may return null.
                            collection.stateFor(key)?.add(event)
                        }
                        @Suppress("UNUSED_VARIABLE")
                        val loggerKey = EventLogger.loggerKey
                        // With 101 or more queued events and a flush mode other than
                        // EXPLICIT_ONLY, the queue flushes at once. Otherwise a single delayed
                        // flush 15 seconds out is scheduled, unless one is already pending. In
                        // EXPLICIT_ONLY mode with 150 events, the first test fails and only the
                        // delayed flush is scheduled.
                        if (FlushSettings.flushMode() != FlushMode.EXPLICIT_ONLY &&
                            EventQueue.collection.eventCount() > 100) {
                            EventQueue.flush(FlushCause.EVENT_THRESHOLD)
                        } else if (EventQueue.scheduledFlush == null) {
                            EventQueue.scheduledFlush = EventQueue.scheduler.schedule(
                                EventQueue.flushTask, 15L, TimeUnit.SECONDS
                            )
                        }
                    } catch (th: Throwable) {
                        ErrorGuard.report(EventQueue::class.java, th)
                    }
                }
            }
            12 -> {
                val key = first as TokenAppKey
                val state = second as PendingEvents
                if (!ErrorGuard.isBlocked(EventQueue::class.java)) {
                    try {
                        // This uses the same guard and error routing as kind 11, applied to saving
                        // the pending events for this key.
                        ParcelUtils.persist(key, state)
                    } catch (th: Throwable) {
                        ErrorGuard.report(EventQueue::class.java, th)
                    }
                }
            }
            13 -> {
                val context = first as Context
                val logger = second as EventLogger
                val metricData = Bundle()
                // Bit i is set when the i-th SDK kit class is present
                var allNamesMetrics = 0x00
                // The two arrays are parallel: the class name at index i maps to the metric name
                // at index i below, and i is also the bit position in the mask.
                val metricsNamesFB = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService")
                val requiredMetricsNames = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included")

                for (i in metricsNamesFB.indices) {
                    try {
                        // If Class.forName succeeds, the class is on the classpath; a missing
                        // class leaves its metric unset and its bit clear.
                        Class.forName(metricsNamesFB[i])
                        metricData.putInt(requiredMetricsNames[i], 1)
                        // Example: if only the first and third classes load, the mask is 1 or 4,
                        // which is 5.
                        allNamesMetrics = allNamesMetrics or (1 shl i)
                    } catch (e: ClassNotFoundException) {
                        // kit not bundled
                    }
                }

                val prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences",
                        Context.MODE_PRIVATE)
                val previousBitmask = prefs.getInt("kitsBitmask", 0x00)
                // The event is logged only when the set of bundled kits differs from the stored
                // mask. Since the default is 0, a first run that finds none of the classes logs
                // nothing.
                if (previousBitmask != allNamesMetrics) {
                    prefs.edit().putInt("kitsBitmask", allNamesMetrics).apply()
                    logger.logEvent(metricData, "fb_sdk_initialize")
                }
            }
            14 -> {
                val client = first as SocketClient
                val identity = second as AdvertisingIdentity
                try {
                    // A failed token fetch is printed and ignored. The finally still runs, so the
                    // client connects with whatever clientId it already held.
                    client.clientId = PlatformProvider.service.fetchToken(client.application)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The identity takes the client id before it is packed into the setup params,
                    // and only then does the client connect.
                    identity.id = client.clientId
                    client.setupParams = SetupParams(identity, 0)
                    client.connect()
                }
            }
            else -> {
                val listener = first as SocketListener
                val text = second as String
                val client = listener.client
                p0.m("ws:onMessage:text: %s", text)
                try {
                    // A missing Msg_Type throws JSONException, and an unknown type name makes
                    // valueOf throw IllegalArgumentException. Both are printed, and the message is
                    // otherwise ignored.
                    val type = JSONObject(text).getString("Msg_Type")
                    when (MessageType.valueOf(type)) {
                        MessageType.ACK_LOAD -> {
                            p0.m("deserialize to AckLoadData")
                            // The pending page is resent only when a page view id is already
                            // known; without one, the page stays pending even though the wait flag
                            // is cleared.
                            client.awaitingAck = false
                            val page = client.pendingPage
                            if (page != null && client.pageViewId != null) {
                                client.send(page.payload)
                            }
                        }
                        MessageType.ACK_PAGE_VIEW -> {
                            p0.m("deserialize to AckPageData")
                            // The whole text is deserialized as AckPageData to pick up the page
                            // view id, which a later ACK_LOAD needs before it will resend the
                            // pending page.
                            client.pageViewId = (com.google.gson.n_2().c(AckPageData::class.java, text) as AckPageData).pageViewId
                            p0.m("set pageViewID: %s", client.pageViewId)
                            client.awaitingAck = false
                        }
                        else -> p0.m("!HANDLE DATA: %s", MessageType.valueOf(type))
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // This runs after every message, including unparseable or unhandled ones, and
                // queues a DispatchRunnable with code 12 on the client's executor.
                client.executor.execute(DispatchRunnable(client, 12))
            }
        }
    }
}
