/*
 * Slider event that asks to navigate to the executors list for a recipe id and content type;
 * events compare equal by both fields.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.ContentType

data class NavigateToExecutorsListFragmentAction(
    val recipeId: Long,
    val contentType: ContentType
) : SliderEvent() {
    override fun toString(): String {
        return "NavigateToExecutorsListFragment(recipeId=$recipeId, contentType=$contentType)"
    }
}
