/*
 * Connects the app to Huawei push messaging. setup reads the app id from the AGConnect
 * configuration and fetches a push token on a new background thread, then delivers either the
 * token or the exception on the main looper. Topic subscription goes through HmsMessaging, with
 * success and failure reported to OnAppLinkSuccessListener and OnAppLinkFailureListener. The
 * AdProvider entry points route to these calls: loadBanner unsubscribes from a topic and
 * loadInterstitial subscribes to one.
 */
package app.push.huawei

import android.content.Context
import android.os.Handler
import android.os.Looper
import ads.bridge.AdProvider
import app.applinks.OnAppLinkFailureListener
import app.applinks.OnAppLinkSuccessListener
import app.functions2.NullaryFunction
import app.functions2.UnaryFunction
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging

object HuaweiPushManager : AdProvider {
    override fun setup(
        ctx: Context,
        onSuccess: UnaryFunction<Any?, Any?>,
        onError: UnaryFunction<Any?, Any?>,
    ) {
        // The app id is read from the "client/app_id" configuration key and may be null, in which
        // case it is passed on to getToken as null.
        val appId = AGConnectOptionsBuilder().build(ctx).getString("client/app_id")
        val handler = Handler(Looper.getMainLooper())
        // The token is requested off the main thread; results are posted back through the handler
        val action = Runnable { fetchToken(ctx, appId, handler, { onError.invoke(it) }, { onSuccess.invoke(it) }) }
        // Each setup call starts its own thread, so repeated calls fetch tokens in parallel and
        // may report back in any order.
        val thread = Thread(action)
        thread.start()
    }

    fun fetchToken(
        context: Context,
        appId: String?,
        handler: Handler,
        onError: (Exception) -> Unit,
        onSuccess: (String?) -> Unit,
    ) {
        // The token is assigned only inside try, so the success post below runs only when getToken
        // returned without throwing.
        val token: String?
        try {
            val instanceID = HmsInstanceId.getInstance(context)
            token = instanceID.getToken(appId, "HCM")
        } catch (e: Exception) {
            handler.post { onError(e) }
            // Returning here ensures that exactly one of onError or onSuccess runs for each fetch.
            return
        }

        // The token may be null, and onSuccess receives it unchanged.
        handler.post { onSuccess(token) }
    }

    fun subscribeHms(
        context: Context,
        topic: String,
    ) {
        HmsMessaging.getInstance(
            context,
        ).subscribe(topic)
            .addOnSuccessListener(OnAppLinkSuccessListener())
            .addOnFailureListener(OnAppLinkFailureListener())
    }

    fun unsubscribeHms(
        context: Context,
        topic: String?,
    ) {
        HmsMessaging.getInstance(
            context,
        ).unsubscribe(topic)
            .addOnSuccessListener(OnAppLinkSuccessListener())
            .addOnFailureListener(OnAppLinkFailureListener())
    }

    override fun loadBanner(
        context: Context,
        topic: String?,
        onAdClosed: NullaryFunction<Any?>,
        onAdLoad: UnaryFunction<Any?, Any?>,
    ) {
        unsubscribeHms(context, topic)
    }

    override fun loadInterstitial(
        context: Context,
        topic: String,
        onAdClosed: NullaryFunction<Any?>,
        onAdLoad: UnaryFunction<Any?, Any?>,
    ) {
        subscribeHms(context, topic)
    }
}
