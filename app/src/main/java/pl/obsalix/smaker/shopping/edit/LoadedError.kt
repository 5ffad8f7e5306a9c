/*
 * Wraps the Throwable from a failed load as an EnumEntriesHelper value.
 */
package pl.obsalix.smaker.shopping.edit

import app.signals.EnumEntriesHelper

data class LoadedError(val cause: Throwable) : EnumEntriesHelper()
