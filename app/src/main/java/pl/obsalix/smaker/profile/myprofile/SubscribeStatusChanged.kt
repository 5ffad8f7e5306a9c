/*
 * Profile state signalling a subscription change, carrying a profile summary.
 */
package pl.obsalix.smaker.profile.myprofile

import profile.ProfileSummary

data class SubscribeStatusChanged(val profile: ProfileSummary) : MyProfileState()
