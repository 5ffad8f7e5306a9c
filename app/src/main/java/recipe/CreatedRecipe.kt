/*
 * Result of creating a recipe: the id the backend gave it.
 */
package recipe

data class CreatedRecipe(val recipeId: Long)
