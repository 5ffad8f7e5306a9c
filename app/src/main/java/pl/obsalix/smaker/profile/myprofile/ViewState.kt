/*
 * Immutable snapshot of a load state, the own-profile flag, an optional summary and the visible
 * tabs.
 */
package pl.obsalix.smaker.profile.myprofile

import profile.ProfileSummary

data class ViewState(
    val state: ProfileSectionState,
    val isMyProfile: Boolean,
    val profile: ProfileSummary?,
    val tabs: List<TabState>
)
