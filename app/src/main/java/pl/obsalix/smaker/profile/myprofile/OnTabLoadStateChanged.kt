/*
 * Event with a tab's content type and its newly computed load state.
 */
package pl.obsalix.smaker.profile.myprofile

data class OnTabLoadStateChanged(
    val tabType: ProfileContentType,
    val state: ProfileSectionState
) : MyProfileEvent()
