/*
 * Wraps the cause when loading the shopping lists fails.
 */
package pl.obsalix.smaker.shopping.root


internal data class LoadedError(val cause: Throwable) : RootChange()
