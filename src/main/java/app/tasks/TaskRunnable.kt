/*
 * Packs many unrelated deferred actions into one Runnable, where the integer kind picks which
 * branch runs and the two untyped arguments are cast to whatever that branch expects. The branches
 * forward recipe edits to a fragment's view model, pass a value to a function or a result to its
 * listener, start a web socket client or handle its incoming text. Branches share nothing except
 * through the objects passed in, and any kind not listed falls into the socket-message branch.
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
import results.ResultData
import results.ResultListener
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
                (first as UnaryFunction<Any?, Any?>).invoke(second as Exception)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                (first as UnaryFunction<Any?, Any?>).invoke((second as kotlin.jvm.internal.Ref.ObjectRef<*>).element)
            }
            10 -> (first as ResultListener).onSuccess(second as ResultData)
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
