/*
 * Profile state for a failed load, holding the cause and retry.
 */
package pl.obsalix.smaker.profile.myprofile

data class ProfileLoadingError(val cause: Throwable, val retry: () -> Unit) : MyProfileState()
