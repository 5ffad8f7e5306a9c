/*
 * A change to the voice assistant's DataState; VoiceAssistantController.updateState applies it.
 */
package datastore

import app.voice.AssistantState
import recipe.RecipeData

sealed interface DataAction

data class SetRecipeAction(val recipe: RecipeData) : DataAction

data class AddIngredientsAction(val ingredient: Any?) : DataAction

// Records a state whose prompt has been spoken once, so a second miss there is handled differently.
data class AddStepsAction(val step: AssistantState) : DataAction

data class SetStepAction(val stepIndex: Int) : DataAction

data class SetStepSentenceAction(val sentenceIndex: Int) : DataAction

// reset keeps the recipe and the position; none clears everything.
enum class ResetAction : DataAction {
    reset,
    none
}
