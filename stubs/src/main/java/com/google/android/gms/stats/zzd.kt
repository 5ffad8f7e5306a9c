/*
 * Stand-in for the Play services flag supplier interface (obfuscated zzd): zza() gives the flag
 * value.
 */
package com.google.android.gms.stats

interface zzd {
    fun zza(): Any
}
