/*
 * Drives the profile screen. At start it builds the state from locally stored user preferences if
 * an account is signed in, and from no profile otherwise. After that it turns UI actions into
 * one-shot navigation events and state updates. handleAction first passes every action to
 * onEvent, then branches on the action's type. The state holds the profile, which is null
 * when signed out, and a notification count that starts at 0.
 */
package pl.obsalix.smaker.profile

import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.account.MyProfile
import pl.obsalix.backend.user.UserPreferences
import pl.obsalix.smaker.profile.ProfileSimpleEvent.LOGGED_OUT
import pl.obsalix.smaker.profile.ProfileSimpleEvent.OPEN_EARN_WITH_SMAKER
import pl.obsalix.smaker.profile.ProfileSimpleEvent.OPEN_LOGIN
import pl.obsalix.smaker.profile.ProfileSimpleEvent.OPEN_NOTIFICATIONS
import pl.obsalix.smaker.profile.ProfileSimpleEvent.OPEN_PRIVACY_SETTINGS
import pl.obsalix.smaker.profile.ProfileSimpleEvent.OPEN_SETTINGS

class ProfileViewModel : BaseViewModel<ViewState, ProfileEvent>() {

    init {
        // When signed out, the profile is null, so the screen starts in its signed-out form with a
        // zero count.
        val profile = if (SmakerService.myAccount.isSignedIn()) {
            val userId = UserPreferences.userId
            // An empty avatar id is stored as null. The fourth value is computed from the stored
            // user id and the literal prefix.
            MyProfile(
                UserPreferences.userName,
                UserPreferences.userAvatarImageId.ifEmpty { null },
                UserPreferences.userEmail,
                "profile_summary_" + UserPreferences.userId,
                userId
            )
        } else null
        setState(ViewState(profile, 0))
    }

    fun handleAction(action: ProfileAction) {

        onEvent(action)

        // Any action other than these three types throws NoWhenBranchMatchedException, but only
        // after onEvent has already run for it.
        when (action) {
            is ItemClick -> {
                when (action.type) {
                    ProfileDestination.Notifications ->
                        emit(OPEN_NOTIFICATIONS)
                    ProfileDestination.MyProfile -> {
                        // If the account has no user id, 0 is sent as the id.
                        emit(NavigateToMyProfile(SmakerService.myAccount.getUserId() ?: 0L))
                    }
                    ProfileDestination.EarnWithSmaker ->
                        emit(OPEN_EARN_WITH_SMAKER)
                    ProfileDestination.PrivacyPolicy ->
                        emit(OPEN_PRIVACY_SETTINGS)
                    ProfileDestination.Settings ->
                        emit(OPEN_SETTINGS)
                    ProfileDestination.Login ->
                        emit(OPEN_LOGIN)
                    // RefreshAfterLogin signs out; the profile is cleared inside a coroutine on viewModelScope. The
                    // notification count is kept as it was.
                    ProfileDestination.Logout -> {
                        viewModelScope.launch(block = RefreshAfterLogin(this))
                        viewModelScope.launch { setState(state().copy(profile = null)) }
                    }
                    ProfileDestination.MyProfileSummary -> {
                    }
                }
            }
            is NotificationsCountUpdate -> {
                // copy keeps the current profile and replaces only the count.
                setState(state().copy(countNotifications = action.count))
            }
            is NotificationsDisplayedEvent -> {
                // When logged in, user data is refreshed and the count is reset to 0. When logged
                // out, neither the state nor the data changes.
                if (SmakerService.isUserSignedIn()) {
                    SmakerService.refreshUserData()
                    viewModelScope.launch(block = LoadMyProfile(this))
                    viewModelScope.launch { setState(state().copy(countNotifications = 0)) }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
