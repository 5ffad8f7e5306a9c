/*
 * Slider state for a copy-ingredients click, carrying the recipe whose ingredients are copied.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.content.recipe.Recipe

data class CopyIngredientsClickAction(
    val recipe: Recipe
) : SliderState() {
    override fun toString(): String {
        return "CopyIngredientsClick(recipe=$recipe)"
    }
}
