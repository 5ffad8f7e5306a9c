/*
 * Picks the ad provider once, when the object first initializes, from the active push
 * implementation, and sends topic subscriptions through that provider. Reading messageHandler
 * before it is assigned throws UninitializedPropertyAccessException.
 */
package ads.bridge

import android.content.Context
import app.callbacks.HmsPushIdHelper
import app.callbacks.ImplementationType
import app.messaging.MessageHandler

object PushTopics {

    lateinit var messageHandler: MessageHandler

    val implementation: AdProvider

    init {
        // The when has no else branch, so every ImplementationType must map to a provider.
        implementation = when (HmsPushIdHelper.currentImplementation) {
            ImplementationType.HMS -> AdProviderHms
            ImplementationType.GMS -> AdProviderGms
        }
    }

    fun subscribe(ctx: Context, topic: String) {
        // CallbackHandler(0) accepts an Exception and returns Unit.
        implementation.loadInterstitial(ctx, topic, {}, CallbackHandler(0))
    }
}
