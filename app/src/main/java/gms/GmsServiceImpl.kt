/*
 * Implements AuthProvider for Google mobile services: configure starts the Mobile Ads SDK, and
 * fetchToken gives the advertising ID, which is empty because this build carries no advertising
 * ID service.
 */
package gms

import app.auth.AuthProvider
import com.google.android.gms.ads.MobileAds
import pl.obsalix.smaker.SmakerApplication

object GmsServiceImpl : AuthProvider {
    override fun configure(application: SmakerApplication) {
        MobileAds.initialize(application)
    }

    override fun fetchToken(application: SmakerApplication): String = ""
}
