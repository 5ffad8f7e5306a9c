/*
 * Stand-in for Huawei App Linking: no link service runs, so the link behind an activity's intent
 * always resolves to null.
 */
package com.huawei.agconnect.applinking

import android.app.Activity
import com.huawei.hmf.tasks.Task

class AGConnectAppLinking private constructor() {

    fun getAppLinking(activity: Activity): Task<ResolvedLinkData> = Task.forResult(null)

    companion object {
        private val instance = AGConnectAppLinking()

        @JvmStatic
        fun getInstance(): AGConnectAppLinking = instance
    }
}

class ResolvedLinkData
