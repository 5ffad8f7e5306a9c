/*
 * Profile state reporting the load state of one content tab.
 */
package pl.obsalix.smaker.profile.myprofile

data class TabLoadStateChanged(
    val tabType: ProfileContentType,
    val state: ProfileSectionState
) : MyProfileState()
