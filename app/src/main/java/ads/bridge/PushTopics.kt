/*
 * Picks the ad provider once, when the object first initializes, from the active push
 * implementation, and sends topic subscriptions through that provider. Reading messageHandler
 * before it is assigned throws UninitializedPropertyAccessException.
 */
package ads.bridge

import android.content.Context
import app.callbacks.HmsPushIdHelper
import app.callbacks.ImplementationType
import app.push.huawei.HuaweiPushManager
import pushservice.MessagingService

object PushTopics {

    lateinit var messageHandler: MessagingService

    val implementation: AdProvider

    init {
        // The when has no else branch, so every ImplementationType must map to a provider.
        implementation = when (HmsPushIdHelper.currentImplementation) {
            ImplementationType.HMS -> HuaweiPushManager
            ImplementationType.GMS -> AdProviderGms
        }
    }

    fun subscribe(ctx: Context, topic: String) {
        // CallbackHandler(0) accepts an Exception and returns Unit.
        implementation.loadInterstitial(ctx, topic, {}, CallbackHandler(0))
    }

    fun unsubscribe(ctx: Context, topic: String, onDone: () -> Unit, onError: (Exception) -> Unit) {
        implementation.loadBanner(ctx, topic, { onDone() }, { onError(it as Exception) })
    }
}
