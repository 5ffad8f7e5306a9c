/*
 * Titled list of recipe previews. hasRecipes is computed once from recipes when the list is
 * constructed.
 */
package recipes

data class RecipePreviewsList(
    val title: String,
    val recipes: List<Any>
) {
    val hasRecipes: Boolean = recipes.isNotEmpty()

    override fun toString(): String = "OcassionalRecipePreviewsList(title=$title, recipes=$recipes)"
}
