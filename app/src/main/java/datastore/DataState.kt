/*
 * What the voice assistant knows about the recipe being read: the recipe, the ingredients and
 * states already handled, and the current step and sentence (both counted from 1).
 */
package datastore

import app.voice.AssistantState
import recipe.RecipeData

data class DataState(
    val recipe: RecipeData?,
    val ingredients: List<Any?>,
    val steps: List<AssistantState>,
    val stepIndex: Int,
    val sentenceIndex: Int
) {
    val stepNumber: Int get() = stepIndex
    val sentenceNumber: Int get() = sentenceIndex
    val visitedStates: List<AssistantState> get() = steps

    companion object {
        @JvmField
        val EMPTY = DataState(null, emptyList(), emptyList(), 1, 1)
    }
}
