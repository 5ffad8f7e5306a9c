/*
 * Stand-in for a group of Google Analytics measurement flags (obfuscated zzqd): each read gives
 * the flag's "off" value (false or 0), as no measurement runs.
 */
package com.google.android.gms.internal.measurement

object zzqd {
    @JvmStatic
    fun zza(): Boolean = false
}
