/*
 * An event carrying the profile summary whose follow control was clicked.
 */
package pl.obsalix.smaker.profile.myprofile

import com.facebook.appevents.cloudbridge.e_2
import profile.ProfileSummary

data class OnProfileFollowClick(val profile: ProfileSummary) : e_2()
