/*
 * Stand-in for a Google Mobile Ads remote-interface factory (obfuscated zzbsy): no ads service runs,
 * so zzb(binder) connects to nothing and gives null.
 */
package com.google.android.gms.internal.ads

import android.os.IBinder

object zzbsy {
    @JvmStatic
    fun zzb(binder: IBinder): Any? = null
}
