/*
 * Supplies the last known location through the Huawei Mobile Services fused provider. Each
 * instance builds the client once, from the application passed in.
 */
package app.location

import app.location.provider.LocationProvider
import app.location.task.LastLocationTask
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationServices
import pl.obsalix.smaker.SmakerApplication

class HuaweiLocationProvider(application: SmakerApplication) : LocationProvider {
    val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(application)

    init {
        LocationServices.getSettingsClient(application)
    }

    /**
     * Each call wraps the client's pending lastLocation task in a new LastLocationTask and waits
     * for nothing, so callers handle completion through that wrapper.
     */
    override fun getLastLocation(): LastLocationTask {
        val task = locationClient.lastLocation
        return LastLocationTask(task)
    }
}
