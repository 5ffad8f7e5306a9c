/*
 * Comment event carrying the recipe whose ingredients are to be copied.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.content.recipe.Recipe

data class CopyIngredientsEvent(val recipe: Recipe) : CommentEvent() {
    override fun toString(): String {
        return "CopyIngredients(recipe=$recipe)"
    }
}
