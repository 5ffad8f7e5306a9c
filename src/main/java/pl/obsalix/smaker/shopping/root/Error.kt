/*
 * Wraps a failed create, rename or clear; listId is null on create.
 */
package pl.obsalix.smaker.shopping.root

import com.facebook.appevents.cloudbridge.e_2

internal data class Error(
    val cause: Throwable,
    val listId: Long?,
) : e_2()
