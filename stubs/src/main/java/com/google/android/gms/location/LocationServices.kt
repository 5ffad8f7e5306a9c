/*
 * Stand-in for Google Play services location: there is no location provider, so the last known
 * location is always null.
 */
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = FusedLocationProviderClient()

    @JvmStatic
    fun getSettingsClient(context: Context): SettingsClient = SettingsClient()
}

class FusedLocationProviderClient internal constructor() {
    val lastLocation: Task<Location>
        get() = Tasks.forResult(null)
}

class SettingsClient internal constructor()
