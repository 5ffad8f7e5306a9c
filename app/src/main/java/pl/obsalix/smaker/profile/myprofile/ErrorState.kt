/*
 * Failure state holding its cause and a retry callback; toString prints it as Error.
 */
package pl.obsalix.smaker.profile.myprofile


data class ErrorState(val cause: Throwable, val retry: () -> Unit) : ProfileSectionState() {
    override fun toString(): String = "Error(cause=$cause, retry=$retry)"
}
