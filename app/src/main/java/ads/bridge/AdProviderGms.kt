/*
 * The push-topic provider PushTopics picks on Google mobile services. This build carries no
 * Firebase Cloud Messaging, so topic subscriptions and unsubscriptions only go to the app log
 * and setup fetches no token.
 */
package ads.bridge

import android.content.Context
import app.functions2.NullaryFunction
import app.functions2.UnaryFunction
import logging.AppLogger

object AdProviderGms : AdProvider {
    override fun setup(ctx: Context, onSuccess: UnaryFunction<Any?, Any?>, onError: UnaryFunction<Any?, Any?>) {
    }

    override fun loadBanner(context: Context, topic: String?, onAdClosed: NullaryFunction<Any?>, onAdLoad: UnaryFunction<Any?, Any?>) {
        AppLogger.d("unsubscribe topic %s", topic)
    }

    override fun loadInterstitial(context: Context, topic: String, onAdClosed: NullaryFunction<Any?>, onAdLoad: UnaryFunction<Any?, Any?>) {
        AppLogger.d("subscribe topic %s", topic)
    }
}
