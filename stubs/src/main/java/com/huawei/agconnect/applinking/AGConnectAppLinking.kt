/*
 * Stand-in for Huawei App Linking: no link service runs, so the link in the activity's intent data
 * is taken as the deep link itself; an intent without data resolves to null.
 */
package com.huawei.agconnect.applinking

import android.app.Activity
import android.net.Uri
import com.huawei.hmf.tasks.Task

class AGConnectAppLinking private constructor() {

    fun getAppLinking(activity: Activity): Task<ResolvedLinkData> =
        Task.forResult(activity.intent?.data?.let { ResolvedLinkData(it) })

    companion object {
        private val instance = AGConnectAppLinking()

        @JvmStatic
        fun getInstance(): AGConnectAppLinking = instance
    }
}

class ResolvedLinkData(val deepLink: Uri)
