/*
 * Wraps the cause when loading the shopping lists fails.
 */
package pl.obsalix.smaker.shopping.root

import com.facebook.appevents.cloudbridge.e_2

internal data class LoadedError(val cause: Throwable) : e_2()
