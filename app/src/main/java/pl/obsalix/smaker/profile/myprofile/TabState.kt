/*
 * Pairs one profile tab type with that tab's current load state.
 */
package pl.obsalix.smaker.profile.myprofile


data class TabState(
    val tabType: ProfileContentType,
    val state: ProfileSectionState
)
