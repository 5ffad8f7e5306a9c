/*
 * SliderState reporting that loading the given ContentPreview failed.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.preview.ContentPreview

data class ContentError(val content: ContentPreview) : SliderState()
