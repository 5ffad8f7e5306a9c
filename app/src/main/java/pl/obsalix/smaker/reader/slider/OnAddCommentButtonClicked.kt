/*
 * Slider state event carrying a new comment's text, attached image ids and parent comment id for
 * the content.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.preview.ContentIdentifier

data class OnAddCommentButtonClicked(val contentIdentifier: ContentIdentifier,
                                     val comment: String,
                                     val imageIds: List<String>,
                                     val parentCommentId: Long) : SliderState() {
}
