/*
 * Stand-in for Huawei Push topics: there is no Huawei push service, so subscribing and
 * unsubscribing complete at once and change nothing.
 */
package com.huawei.hms.push

import android.content.Context
import com.huawei.hmf.tasks.Task

class HmsMessaging private constructor() {

    fun subscribe(topic: String?): Task<Void> = Task.forResult(null)

    fun unsubscribe(topic: String?): Task<Void> = Task.forResult(null)

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsMessaging = HmsMessaging()
    }
}
