/*
 * The reducer of the profile screen's state: each handled event gives a new ViewState.
 */
package app.support

import pl.obsalix.smaker.profile.myprofile.ErrorState
import pl.obsalix.smaker.profile.myprofile.ProfileLoadingError
import pl.obsalix.smaker.profile.myprofile.ProfileLoadingSuccess
import pl.obsalix.smaker.profile.myprofile.ProfileSectionState
import pl.obsalix.smaker.profile.myprofile.SubscribeStatusChanged
import pl.obsalix.smaker.profile.myprofile.TabLoadStateChanged
import pl.obsalix.smaker.profile.myprofile.ViewState
import profile.ProfileSummary

/**
 * Returns a new ViewState for each handled event and throws NoWhenBranchMatchedException
 * for any other event type.
 */
fun ViewState.reduceProfileState(event: Any): ViewState {
    return when (event) {
        is ProfileLoadingSuccess -> {
            copy(
                state = ProfileSectionState.Loaded,
                profile = event.profile
            )
        }
        is SubscribeStatusChanged -> {
            // Rebuilds the summary from the event's profile with isIFollowing inverted.
            // followersCount is copied unchanged, and the section state is left as it was.
            copy(
                profile = ProfileSummary(
                    id = event.profile.id,
                    name = event.profile.name,
                    avatarImageId = event.profile.avatarImageId,
                    description = event.profile.description,
                    followersCount = event.profile.followersCount,
                    isIFollowing = event.profile.isIFollowing
                            .not(),
                    label = event.profile.label,
                    localId = event.profile.localId
                )
            )
        }

        is TabLoadStateChanged -> {
            // Every tab whose tabType equals the event's gets the new state; other tabs
            // are kept as the same instances, in the same order.
            val newTabs = tabs.map { tabState ->
                when {
                    tabState.tabType == event.tabType -> {
                        tabState.copy(state = event.state)
                    }
                    else -> {
                        tabState
                    }
                }
            }
            copy(tabs = newTabs)
        }

        is ProfileLoadingError -> {
            // The retry lambda calls event.retry each time it runs, so retrying goes
            // back to the handler carried by the error event.
            copy(
                state = ErrorState(
                    cause = event.cause,
                    retry = { event.retry() }
                )
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
