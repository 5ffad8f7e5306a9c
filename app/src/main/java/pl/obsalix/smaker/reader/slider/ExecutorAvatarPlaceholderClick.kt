package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.ContentType

/**
 * Click on the executor avatar placeholder.
 */
data class ExecutorAvatarPlaceholderClick(val recipeId : Long,
                                          val contentType: ContentType) : SliderState() {
}
