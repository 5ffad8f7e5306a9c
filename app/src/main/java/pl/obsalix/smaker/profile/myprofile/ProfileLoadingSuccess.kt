/*
 * Profile state for a finished load, holding the profile summary.
 */
package pl.obsalix.smaker.profile.myprofile

import profile.ProfileSummary

data class ProfileLoadingSuccess(val profile: ProfileSummary) : MyProfileState()
