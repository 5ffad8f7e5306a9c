/*
 * A slider state that carries the identifier of the content whose comment sign-in was clicked,
 * passing 0 to SliderState.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.preview.ContentIdentifier

data class OnCommentSignInClicked(
        /** Identifier of the content to comment on. */
        val contentIdentifier: ContentIdentifier
) : SliderState(0)
