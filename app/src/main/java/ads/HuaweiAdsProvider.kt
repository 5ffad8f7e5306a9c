/*
 * Implements AuthProvider over the HMS ads SDK: configure initializes the SDK with the
 * application, and fetchToken returns the device advertising ID as its token.
 */
package ads

import com.huawei.hms.ads.identifier.AdvertisingIdClient
import app.auth.AuthProvider
import pl.obsalix.smaker.SmakerApplication

object HuaweiAdsProvider : AuthProvider {
    override fun configure(application: SmakerApplication) {
        com.huawei.hms.ads.HwAds.init(application)
    }
    override fun fetchToken(ctx: SmakerApplication): String {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(ctx)
        return info.id
    }
}
