/*
 * Result event carrying the slider item to be saved as the current one.
 */
package pl.obsalix.smaker.reader.slider


data class SaveCurrentItem(
    val sliderItem: ContentPreviewItem
) : SliderState(0)
