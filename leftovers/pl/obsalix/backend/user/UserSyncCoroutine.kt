/*
 * Calls the repository's onSignOut action once and does nothing else.
 */
package pl.obsalix.backend.user

/**
 * Suspending coroutine that runs the repository's [UserAuthRepository.onSignOut] action.
 */

suspend fun UserSyncCoroutine(repository: UserAuthRepository) {
    repository.onSignOut.invoke()
}
