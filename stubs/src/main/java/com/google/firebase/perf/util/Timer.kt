/*
 * Stand-in for Firebase Performance's Timer value: the wall-clock start in microseconds and the
 * high-resolution start, as read back from a parcel.
 */
package com.google.firebase.perf.util

class Timer(val microsAt: Long, val highResTime: Long)
