/*
 * Stand-in for Google Analytics' measurement flag list (obfuscated zzfy): a holds the flags,
 * none here, as no measurement runs.
 */
package com.google.android.gms.measurement.internal

object zzfy {
    @JvmField
    val a: List<Any> = emptyList()
}
