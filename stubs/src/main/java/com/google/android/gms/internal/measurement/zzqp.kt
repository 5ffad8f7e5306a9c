/*
 * Stand-in for a group of Google Analytics measurement flags (obfuscated zzqp): each read gives
 * the flag's "off" value (false or 0), as no measurement runs.
 */
package com.google.android.gms.internal.measurement

object zzqp {
    @JvmStatic
    fun zzb(): Boolean = false

    @JvmStatic
    fun zze(): Boolean = false

    @JvmStatic
    fun zzf(): Boolean = false

    @JvmStatic
    fun zzg(): Boolean = false

    @JvmStatic
    fun zzh(): Boolean = false

    @JvmStatic
    fun zzi(): Boolean = false
}
