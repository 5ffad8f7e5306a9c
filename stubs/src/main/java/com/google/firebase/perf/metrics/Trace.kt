/*
 * Stand-in for a Firebase Performance trace: start, stop and metric calls are accepted and
 * recorded nowhere. c is the short name under which callers create one.
 */
package com.google.firebase.perf.metrics

import android.os.Parcel

class Trace(val name: String?) {

    constructor(parcel: Parcel, isDataOnly: Boolean) : this(parcel.readString())

    fun start() {}

    fun stop() {}

    fun incrementMetric(metricName: String, incrementBy: Long) {}

    companion object {
        @JvmStatic
        fun create(name: String): Trace = Trace(name)

        @JvmStatic
        fun c(name: String): Trace = Trace(name)
    }
}
