/*
 * An event carrying the profile summary whose follow control was clicked.
 */
package pl.obsalix.smaker.profile.myprofile

import profile.ProfileSummary

data class OnProfileFollowClick(val profile: ProfileSummary) : MyProfileEvent()
