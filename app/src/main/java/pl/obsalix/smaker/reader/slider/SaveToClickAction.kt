/*
 * Slider state for a save-to click, holding the content preview that is to be saved.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.preview.ContentPreview

data class SaveToClickAction(
    val contentPreview: ContentPreview
) : SliderState() {
    override fun toString(): String {
        return "SaveToClick(contentPreview=$contentPreview)"
    }
}
