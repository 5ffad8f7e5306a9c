/*
 * Stand-in for the Google Mobile Ads binder-to-interface function (obfuscated zzq).
 */
package com.google.android.gms.ads.internal.util.client

interface zzq {
    fun zza(o1: Any?): Any?
}
