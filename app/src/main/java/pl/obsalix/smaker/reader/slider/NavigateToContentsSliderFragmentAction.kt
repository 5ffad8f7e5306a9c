/*
 * Slider event that asks to open another contents slider for the given content identifier; events
 * compare equal by that identifier.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.preview.ContentIdentifier

data class NavigateToContentsSliderFragmentAction(val contentIdentifier: ContentIdentifier) :
    SliderEvent() {
    override fun toString(): String {
        return "NavigateToContentsSliderFragment(contentIdentifier=$contentIdentifier)"
    }
}
