/*
 * Filter-state variant carrying an optional error and whether its snackbar stays shown
 * indefinitely.
 */
package pl.obsalix.smaker.profile.myprofile

data class SetErrorSnackbar(val error: ErrorState?, val indefinite: Boolean) : MyProfileFilterState()
