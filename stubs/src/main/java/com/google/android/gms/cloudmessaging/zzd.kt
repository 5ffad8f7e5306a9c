/*
 * Stand-in for Play services' messenger-compat wrapper (obfuscated zzd): keeps the binder it was
 * made from.
 */
package com.google.android.gms.cloudmessaging

import android.os.IBinder

class zzd(val binder: IBinder?)
