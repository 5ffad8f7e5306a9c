/*
 * Runs the local store's sync-and-schedule step and returns its result.
 */
package pl.obsalix.backend

object LoadObjectBoxJob {
  suspend fun execute() = SmakerService.objectBox.syncAndSchedule()
}
