/*
 * Stand-in for Crashlytics' worker-thread checks: a, b and c check nothing, as no Crashlytics
 * worker runs.
 */
package com.google.firebase.crashlytics.internal.concurrency

class CrashlyticsWorkers {
    companion object {
        fun a() {}

        fun b() {}

        fun c() {}
    }
}
