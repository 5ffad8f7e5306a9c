/*
 * SliderEvent carrying the ContentIdentifier for which sign-in is requested.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.preview.ContentIdentifier

data class ShowSignIn(val contentIdentifier: ContentIdentifier): SliderEvent()
