/*
 * View effect asking to open the contents slider for one content identifier, with equality and
 * hashCode based on that identifier alone.
 */
package pl.obsalix.smaker.planner.root

import pl.obsalix.backend.pojo.preview.ContentIdentifier

class NavigateToContentsSlider(val contentIdentifier: ContentIdentifier) : PlannerAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so subclasses never compare equal.
        if (javaClass != other?.javaClass) return false

        other as NavigateToContentsSlider

        return contentIdentifier == other.contentIdentifier
    }

    override fun hashCode() = contentIdentifier.hashCode()
    override fun toString() = "NavigateToContentsSliderFragment(contentIdentifier=$contentIdentifier)"
}
