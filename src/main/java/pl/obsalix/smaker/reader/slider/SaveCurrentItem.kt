/*
 * Result event carrying the slider item to be saved as the current one.
 */
package pl.obsalix.smaker.reader.slider

import proxy.ResultKt

data class SaveCurrentItem(
    val sliderItem: ContentPreviewItem
) : ResultKt(0)
