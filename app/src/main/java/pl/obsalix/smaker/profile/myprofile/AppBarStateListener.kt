/*
 * Tracks from the scroll offset whether the profile app bar is expanded, collapsed or in between.
 * It touches the toolbar elevation only when that state changes, setting zero when collapsed and
 * the toolbar_elevation dimension otherwise.
 */
package pl.obsalix.smaker.profile.myprofile

import com.google.android.material.appbar.AppBarLayout
import app.binding.ProfileBinding
import pl.obsalix.smaker.R
import kotlin.math.abs

class AppBarStateListener(val fragment: UserProfileFragment) : AppBarLayout.OnOffsetChangedListener {
    var state: AppBarState = AppBarState.IDLE

    override fun onOffsetChanged(layout: AppBarLayout, index: Int) {
        val nextState = when {
            index == 0 -> AppBarState.EXPANDED
            // Offsets are zero or negative, so with a scroll range of 300 an offset of -300 gives
            // COLLAPSED and -120 gives IDLE.
            abs(index) >= layout.totalScrollRange -> AppBarState.COLLAPSED
            else -> AppBarState.IDLE
        }
        if (state != nextState) {
            if (nextState == AppBarState.COLLAPSED) {
                val binding = fragment.binding as ProfileBinding
                binding.toolbar.elevation = 0f
            } else {
                val binding = fragment.binding as ProfileBinding
                binding.toolbar.elevation = fragment.requireContext().resources.getDimension(R.dimen.toolbar_elevation)
            }
        }
        state = nextState
    }
}
