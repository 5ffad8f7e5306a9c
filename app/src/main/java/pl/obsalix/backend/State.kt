/*
 * Immutable snapshot of the install status, with its sync result or failure cause.
 */
package pl.obsalix.backend

import pl.obsalix.backend.sync.SyncResult2

data class State(
  val type: InstallState,
  val syncResult: SyncResult2? = null,
  val cause: Throwable? = null
)
