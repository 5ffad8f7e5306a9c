/*
 * Comment event carrying the recipe whose ingredients are to be copied.
 */
package pl.obsalix.smaker.reader.slider

import app.recipe.Recipe

data class CopyIngredientsEvent(val recipe: Recipe) : CommentEvent() {
    override fun toString(): String {
        return "CopyIngredients(recipe=$recipe)"
    }
}
