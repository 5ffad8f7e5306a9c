/*
 * Requests the current account's cookbooks; needs a non-null user id.
 */
package pl.obsalix.backend

object FetchUserDataJob {
  suspend fun execute() =
    SmakerService.api.loadUserCookbooks(
      SmakerService.myAccount.getUserId()!!,
      1, 1
    )
}
