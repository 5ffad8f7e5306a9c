/*
 * Screen state holding the recipe name and the ingredient groups to list and copy.
 */
package pl.obsalix.smaker.recipe.ingredients

import pl.obsalix.backend.pojo.content.IngredientsGroup

data class ViewState(
    val recipeName: String,
    val ingredientsGroups: List<IngredientsGroup>
)
