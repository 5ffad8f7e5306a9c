/*
 * Stand-in for Firebase Performance's app start trace: its transport field b takes trace records
 * and sends none.
 */
package com.google.firebase.perf.metrics

import com.google.firebase.perf.transport.TransportManager

class AppStartTrace {
    @JvmField
    val b: TransportManager = TransportManager()
}
