/*
 * Sign-in state holding the deleted cookbook list, emitted only when it is nonempty.
 */
package pl.obsalix.smaker.accountlogin.signin

data class ShowCookbookContentMigrationWarning(val deleted: List<String>) : SignInState()
