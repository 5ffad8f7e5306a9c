/*
 * Records a like for the slider's current preview. It first updates the user profile with the
 * preview's id and likeable type, then logs an analytics event, and finally switches the
 * fragment's like icon on.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.SmakerService
import analytics.Analytics
import analytics.AnalyticsEvent

class ContentLikeCoroutine(private val viewEffect: ToggleLike, private val fragment: ContentsSliderFragment) {
    suspend fun run() {
        viewEffect.sliderItem.preview.apply {
            SmakerService.updateUserProfile(
                id,
                type.toLikeableContentType()
            )
            // This runs only after updateUserProfile returns; requireContext throws if the
            // fragment is detached.
            Analytics.trackEvent(
                fragment.requireContext(),
                AnalyticsEvent.CONTENT_LIKE_CLICK,
                type.toTrafficLabel()
            )
        }
        fragment.updateLikeIcon(true)
    }
}
