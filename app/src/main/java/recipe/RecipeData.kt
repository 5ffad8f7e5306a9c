/*
 * Holds a recipe's title, description, ingredients and steps as plain data.
 */
package recipe

data class RecipeData(val title: String, val description: String,
                      val ingredients: List<String>, val steps: List<RecipeStepSentences>)
