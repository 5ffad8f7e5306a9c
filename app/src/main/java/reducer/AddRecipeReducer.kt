/*
 * The add-recipe host's reducer: folds one HostResultEvent into the screen's ViewState (form
 * sections of the current add method, OCR images and tasks, load, save and OCR states).
 */
package reducer

import app.recipe.model.RecipeSection
import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.smaker.recipe.add.host.*
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.*

@Suppress("UNCHECKED_CAST")
fun reduce(previous: ViewState, update: HostResultEvent): ViewState {
    // The sections basicInformation, ingredients and preparationStepsInformation are maps keyed by
    // add method. A change event writes only the entry of the current method. With mode OCR, for
    // example, IngredientsChanged replaces map[OCR] and keeps map[DEFAULT]. Switching method
    // through AddRecipeMethodChange therefore leaves the other method's entries for a later switch
    // back. ClearOcrFormData is the exception: it always targets the OCR entries, whatever the
    // mode. Every write goes through with, which copies the map before putting the entry.
    val mode = previous.currentAddRecipeMethod
    // Each handled event yields a copy of previous, and unmatched events return previous itself.
    // Events that end an async step successfully clear cause, while error events set it together
    // with the matching RecipeLoadState. OcrFormFilledStateChanged2 with a null selectionType
    // resets the whole filled-state map instead of setting one flag. OcrTaskDetailsUpdates drops
    // null tasks and keeps only the last title task, but every ingredients and steps task in
    // order. Clearing OCR ingredients leaves one unnamed group with three empty lines.
    return when (update) {
        is BasicInformationChanged -> previous.copy(basicInformation = previous.basicInformation.with(mode, update.basicInformation))
        is IngredientsChanged -> previous.copy(ingredients = previous.ingredients.with(mode, update.ingredients as List<IngredientsGroup>))
        is PreparationStepsInformationChanged -> previous.copy(preparationStepsInformation = previous.preparationStepsInformation.with(mode, update.preparationStepsInformation))
        is AdditionalInformationChanged -> previous.copy(additionalInformation = update.additionalInformation)
        is AddRecipeMethodChange -> previous.copy(state = RecipeLoadState.Loaded, currentAddRecipeMethod = update.addRecipeMethod)
        is OcrImagesChanged -> previous.copy(ocrImages = update.images)
        is OcrFormFilledStateChanged2 -> previous.copy(
            state = RecipeLoadState.Loaded,
            ocrFormFilledState = update.selectionType?.let { previous.ocrFormFilledState.with(it, update.isSet) } ?: linkedMapOf()
        )
        is ClearOcrFormData -> previous.copy(
            basicInformation = if (update.clearTitle) previous.basicInformation.with(RecipeAddMode.OCR, previous.basicInformation[RecipeAddMode.OCR]?.copy(title = null) ?: BasicInformation()) else previous.basicInformation,
            ingredients = if (update.clearIngredients) previous.ingredients.with(RecipeAddMode.OCR, listOf(IngredientsGroup("", ArrayList(listOf("", "", ""))))) else previous.ingredients,
            preparationStepsInformation = if (update.clearSteps) previous.preparationStepsInformation.with(RecipeAddMode.OCR, PreparationStepsInformation()) else previous.preparationStepsInformation,
            ocrImages = if (update.clearImages) emptyList() else previous.ocrImages,
            currentAddRecipeMethod = if (update.changeAddMethodToDefault) RecipeAddMode.DEFAULT else mode
        )
        is OnCreateRecipeStarted -> previous.copy(state = RecipeLoadState.OcrTaskUploading, cause = null)
        is OcrTaskDetailsUpdates -> update.tasksDetails.filterNotNull().let { tasks ->
            previous.copy(
                state = RecipeLoadState.Loaded,
                ocrTasksDetails = OcrTasksDetailsList(
                    titleTaskDetails = tasks.lastOrNull { it.ocrSelectionType == RecipeSection.Title },
                    ingredientsTaskDetails = tasks.filter { it.ocrSelectionType == RecipeSection.Ingredients },
                    stepsTaskDetails = tasks.filter { it.ocrSelectionType == RecipeSection.Step }
                )
            )
        }
        is OcrImagesUploadError -> previous.copy(state = RecipeLoadState.OcrTaskUploadingError, cause = update.cause)
        is OcrTaskRerunError -> previous.copy(state = RecipeLoadState.OcrTaskRerunError, cause = update.cause)
        is OnRecipeValidationPassed -> previous.copy(state = RecipeLoadState.Loaded, cause = null)
        is OnOcrFormCleared -> previous.copy(state = RecipeLoadState.LastStepLoading, cause = null, ocrFormFilledState = linkedMapOf())
        is PreProcessRecipeCreated -> previous.copy(
            state = RecipeLoadState.Loaded,
            additionalInformation = update.additionalInformation,
            basicRecipeInformation = update.basicRecipeInformation,
            cause = null
        )
        is FirstStepLoadedError -> previous.copy(state = RecipeLoadState.FirstStepLoadedError, cause = update.cause, recipeId = update.recipeId)
        is LastStepLoadedError -> previous.copy(state = RecipeLoadState.LastStepLoadedError, cause = update.cause)
        is RecipeCreated -> previous.copy(state = RecipeLoadState.RecipeCreated, recipeId = update.createdRecipeId, cause = null)
        is CreateRecipeError -> previous.copy(state = RecipeLoadState.CreateRecipeError, cause = update.cause, recipeInformation = update.recipeInformation)
        is RecipeUpdated -> previous.copy(state = RecipeLoadState.RecipeUpdated, recipeId = update.createdRecipeId, cause = null)
        is UpdateRecipeError -> previous.copy(
            state = RecipeLoadState.UpdateRecipeError,
            cause = update.cause,
            recipeInformation = update.recipeInformation,
            recipeId = update.recipeId
        )
        else -> previous
    }
}

// A new map, so states already published keep their own entries.
private fun <K, V> Map<K, V>.with(key: K, value: V): MutableMap<K, V> = LinkedHashMap(this).apply { put(key, value) }
