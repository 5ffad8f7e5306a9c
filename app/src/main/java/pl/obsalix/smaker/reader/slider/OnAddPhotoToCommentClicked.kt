/*
 * Slider state event asking for a photo for a content's parent comment.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.preview.ContentIdentifier

data class OnAddPhotoToCommentClicked(val contentIdentifier: ContentIdentifier,
                                      val parentCommentId : Long) : SliderState()
