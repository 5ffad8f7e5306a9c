/*
 * Stand-in for a group of Google Analytics measurement flags (obfuscated zzpc): each read gives
 * the flag's "off" value (false or 0), as no measurement runs.
 */
package com.google.android.gms.internal.measurement

object zzpc {
    @JvmStatic
    fun zzB(): Long = 0L

    @JvmStatic
    fun zzC(): Boolean = false

    @JvmStatic
    fun zzD(): Boolean = false

    @JvmStatic
    fun zzF(): Boolean = false

    @JvmStatic
    fun zzH(): Boolean = false

    @JvmStatic
    fun zzI(): Boolean = false

    @JvmStatic
    fun zzJ(): Boolean = false

    @JvmStatic
    fun zzN(): Boolean = false

    @JvmStatic
    fun zzO(): Long = 0L

    @JvmStatic
    fun zzV(): Boolean = false

    @JvmStatic
    fun zzX(): Long = 0L

    @JvmStatic
    fun zzY(): Boolean = false

    @JvmStatic
    fun zzZ(): Boolean = false

    @JvmStatic
    fun zzab(): Boolean = false

    @JvmStatic
    fun zzac(): Boolean = false

    @JvmStatic
    fun zzad(): Boolean = false

    @JvmStatic
    fun zzae(): Boolean = false

    @JvmStatic
    fun zzah(): Boolean = false

    @JvmStatic
    fun zzai(): Long = 0L

    @JvmStatic
    fun zzaj(): Long = 0L

    @JvmStatic
    fun zzal(): Long = 0L

    @JvmStatic
    fun zzan(): Long = 0L

    @JvmStatic
    fun zzar(): Long = 0L

    @JvmStatic
    fun zzas(): Long = 0L

    @JvmStatic
    fun zzat(): Boolean = false

    @JvmStatic
    fun zzaw(): Boolean = false

    @JvmStatic
    fun zzh(): Boolean = false

    @JvmStatic
    fun zzj(): Boolean = false

    @JvmStatic
    fun zzm(): Boolean = false

    @JvmStatic
    fun zzo(): Long = 0L

    @JvmStatic
    fun zzp(): Long = 0L

    @JvmStatic
    fun zzq(): Long = 0L

    @JvmStatic
    fun zzr(): Long = 0L

    @JvmStatic
    fun zzs(): Long = 0L

    @JvmStatic
    fun zzt(): Long = 0L

    @JvmStatic
    fun zzu(): Long = 0L

    @JvmStatic
    fun zzv(): Long = 0L

    @JvmStatic
    fun zzw(): Long = 0L

    @JvmStatic
    fun zzy(): Boolean = false
}
