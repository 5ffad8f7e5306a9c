/*
 * Picks one DeepLinkHandler when this object is first used: GmsPushService when HmsPushIdHelper
 * reports GMS, AppLinkHandler for HMS.
 */
package app.deeplink

import app.applinks.AppLinkHandler
import app.callbacks.HmsPushIdHelper
import app.callbacks.ImplementationType
import app.push.GmsPushService

internal object PushServiceProvider {

    internal val implementation: DeepLinkHandler =
        when (HmsPushIdHelper.currentImplementation) {
            ImplementationType.GMS -> GmsPushService
            ImplementationType.HMS -> AppLinkHandler.instance
        }
}
