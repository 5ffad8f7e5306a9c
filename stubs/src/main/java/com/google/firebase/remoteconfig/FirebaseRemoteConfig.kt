/*
 * Stand-in for Firebase Remote Config: no remote answers, so a fetch activates nothing, nothing
 * is ever fetched (fetchTimeMillis -1) and every value is the static default with source
 * VALUE_SOURCE_STATIC.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    val info: FirebaseRemoteConfigInfo = FirebaseRemoteConfigInfo(-1L)

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(VALUE_SOURCE_STATIC)

    fun getLong(key: String): Long = 0L

    fun getString(key: String): String = ""

    fun getBoolean(key: String): Boolean = false

    fun getDouble(key: String): Double = 0.0

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

/** Where a value came from; here always the static default. */
class FirebaseRemoteConfigValue(val source: Int)

/** When the last successful fetch happened; -1 means never. */
class FirebaseRemoteConfigInfo(val fetchTimeMillis: Long)
