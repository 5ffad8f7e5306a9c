/*
 * Exposes one AuthProvider, picked by whether HMS or GMS is the current implementation.
 */
package app.auth

import ads.HuaweiAdsProvider
import app.callbacks.HmsPushIdHelper
import app.callbacks.ImplementationType
import gms.GmsServiceImpl

object PlatformProvider {
    // Chosen once, from the mobile services implementation in use
    val service: AuthProvider =
        when (HmsPushIdHelper.currentImplementation) {
            ImplementationType.HMS -> HuaweiAdsProvider
            ImplementationType.GMS -> GmsServiceImpl
        }
}
