/*
 * SliderEvent asking to toggle the like on one slider item.
 */
package pl.obsalix.smaker.reader.slider

data class ToggleLike(val sliderItem: ContentPreviewItem) : SliderEvent()
