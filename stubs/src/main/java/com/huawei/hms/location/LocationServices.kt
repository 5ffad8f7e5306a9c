/*
 * Stand-in for Huawei location services: there is no location provider, so the last known
 * location is always null.
 */
package com.huawei.hms.location

import android.content.Context
import android.location.Location
import com.huawei.hmf.tasks.Task

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = FusedLocationProviderClient()

    @JvmStatic
    fun getSettingsClient(context: Context): SettingsClient = SettingsClient()
}

class FusedLocationProviderClient internal constructor() {
    val lastLocation: Task<Location>
        get() = Task.forResult(null)
}

class SettingsClient internal constructor()
