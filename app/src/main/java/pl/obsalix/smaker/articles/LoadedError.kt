/*
 * Load result carrying the throwable that made loading fail.
 */
package pl.obsalix.smaker.articles

import app.helpers.Helpers

data class LoadedError(val cause: Throwable) : Helpers()
