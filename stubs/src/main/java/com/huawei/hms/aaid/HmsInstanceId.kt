/*
 * Stand-in for Huawei's push instance id: there is no Huawei push service, so the id is empty
 * and no push token is issued (null).
 */
package com.huawei.hms.aaid

import android.content.Context

class HmsInstanceId private constructor() {

    val id: String
        get() = ""

    fun getToken(appId: String?, scope: String): String? = null

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId()
    }
}
