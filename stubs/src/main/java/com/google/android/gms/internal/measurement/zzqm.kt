/*
 * Stand-in for a group of Google Analytics measurement flags (obfuscated zzqm): each read gives
 * the flag's "off" value (false or 0), as no measurement runs.
 */
package com.google.android.gms.internal.measurement

object zzqm {
    @JvmStatic
    fun zza(): Boolean = false

    @JvmStatic
    fun zzb(): Boolean = false

    @JvmStatic
    fun zzd(): Long = 0L

    @JvmStatic
    fun zze(): Boolean = false

    @JvmStatic
    fun zzf(): Boolean = false
}
