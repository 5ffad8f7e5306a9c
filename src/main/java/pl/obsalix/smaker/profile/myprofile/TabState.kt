/*
 * Pairs one profile tab type with that tab's current load state.
 */
package pl.obsalix.smaker.profile.myprofile

import com.google.android.play.core.appupdate.b_2

data class TabState(
    val tabType: ProfileContentType,
    val state: b_2
)
