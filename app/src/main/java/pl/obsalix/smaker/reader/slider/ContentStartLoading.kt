/*
 * SliderState signalling that loading of the given ContentPreview has begun.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.preview.ContentPreview

data class ContentStartLoading(val contentPreview: ContentPreview) : SliderState()
