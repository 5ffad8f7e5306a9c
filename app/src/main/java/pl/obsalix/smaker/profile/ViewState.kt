/*
 * Immutable profile-screen state. A null profile means signed out, and updates replace the state
 * with a copy.
 */
package pl.obsalix.smaker.profile

import pl.obsalix.backend.pojo.account.MyProfile

data class ViewState(
    val profile: MyProfile?,
    val countNotifications: Int
)
