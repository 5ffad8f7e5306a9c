/*
 * Stand-in for a Firebase Performance trace counter, as read back from a parcel: a name and a
 * count that nothing reports.
 */
package com.google.firebase.perf.metrics

import android.os.Parcel

class Counter(parcel: Parcel) {
    val name: String? = parcel.readString()
    val count: Long = parcel.readLong()
}
