/*
 * What the voice assistant highlights in the open recipe: the section, and within it the
 * ingredient, or the sentence (line) of a step (stepNumber). DISABLED clears the highlight.
 */
package assistant2

data class AssistantHighlightData(
    val recipeSection: RecipeSection,
    val ingredientKey: Int? = null,
    val line: Int? = null,
    val stepNumber: Int? = null
)
