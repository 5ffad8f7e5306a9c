/*
 * Slider state recording a click on a recommended item and carrying its content identifier; equal
 * identifiers make equal actions.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.preview.ContentIdentifier

data class RecommendedItemClickAction(
    val contentIdentifier: ContentIdentifier
) : SliderState() {
    override fun toString(): String {
        return "RecommendedItemClick(contentIdentifier=$contentIdentifier)"
    }
}
