/*
 * Slider state for a show-ingredients click, carrying the recipe whose ingredients are shown.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.content.recipe.Recipe

data class ShowIngredientsClickAction(
    val recipe: Recipe
) : SliderState() {
    override fun toString(): String {
        return "ShowIngredientsClick(recipe=$recipe)"
    }
}
