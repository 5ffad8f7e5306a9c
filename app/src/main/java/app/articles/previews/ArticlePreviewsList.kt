/*
 * Wraps recipe previews; hasRecipes is fixed at construction from whether the list is non-empty.
 */
package app.articles.previews

data class ArticlePreviewsList(
    val recipes: List<*>,
) {
    val hasRecipes: Boolean = recipes.isNotEmpty()
}
