/*
 * Builds the first form state of the recipe-adding screen, either blank or filled from an existing
 * recipe. It starts several lookups at once in the given scope, waits for all of them, and then
 * checks the responses together. On success it writes one complete ViewState to the view model and
 * then sends OnAdditionalInformationEvent. On failure it reduces the current state with the first failure's cause.
 */
package pl.obsalix.smaker.recipe.add.host

import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import pl.obsalix.backend.api.ApiResponses
import pl.obsalix.backend.pojo.RecipeCategory
import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.backend.pojo.content.recipe.create.RecipeInformation
import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.smaker.crop.CropImageData
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.AdditionalInformation
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.BasicInformation
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.PreparationStepsInformation
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.RemoteImage
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.SpinnerStates
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.SpinnersItems
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.ViewState
import reducer.reduce
import spinner.Servings

class LoadRecipeCoroutine(private val recipeId: Long, private val viewModel: AddRecipeHostViewModel) {

    /**
     * All deferred calls are started before any await, so the lookups run concurrently within the
     * caller's scope.
     */
    suspend fun run(scope: CoroutineScope) {
        val getSpinnerItemsDeferred = scope.async { viewModel.inMemoryDataCoroutine()!! }
        val ocrSelectionTypesDeferred = scope.async { Servings.list() }
        val categoriesDeferred = scope.async { viewModel.suspendRequestCoroutine() }
        // An existing recipe is fetched only for a positive id. Otherwise this stays null and
        // every recipe-derived value below falls back to a default.
        val preFilledRecipeDeferred = if (recipeId > 0) scope.async { viewModel.recipeIdCoroutine(recipeId) } else null
        val getSpinnerItemsResponse = getSpinnerItemsDeferred.await()
        val ocrSelectionTypesResponse = ocrSelectionTypesDeferred.await()
        val categoriesResponse = categoriesDeferred.await()
        val preFilledRecipe = preFilledRecipeDeferred?.await()

        val responses = listOfNotNull(getSpinnerItemsResponse, categoriesResponse, preFilledRecipe)
        if (ApiResponses.allSucceeded(responses)) {
            // The recipe payload is cast to RecipeInformation. With no recipe, both parts are
            // null.
            val basicRecipe = (preFilledRecipe?.obj as RecipeInformation?)?.basic
            val additionalRecipe = (preFilledRecipe?.obj as RecipeInformation?)?.additional

            // One-based position of the recipe's category in the loaded list, and 0 when nothing
            // matches or there is no recipe. For example, with categories having ids [5, 9] and a
            // recipe categoryId of 9, the match is at index 1, so the value is 2.
            var selectedCategoryId = 0
            (getSpinnerItemsResponse.obj as List<RecipeCategory>).forEachIndexed { index, recipeCategory ->
                if (basicRecipe != null && recipeCategory.id == basicRecipe.categoryId) selectedCategoryId = index + 1
            }
            val basicInformation = BasicInformation(basicRecipe?.title, basicRecipe?.description, basicRecipe?.categoryId,
                basicRecipe?.servingsCount, basicRecipe?.preparationTime, basicRecipe?.cookingTime,
                SpinnersItems((getSpinnerItemsResponse.obj as List<RecipeCategory>).toMutableList(), ocrSelectionTypesResponse, categoriesResponse.obj as Filter),
                SpinnerStates(selectedCategoryId, basicRecipe?.servingsCount ?: 0, basicRecipe?.preparationTime ?: 0,
                    basicRecipe?.cookingTime ?: 0),
                basicRecipe?.imageId?.let { RemoteImage(CropImageData(it, Uri.parse("editRecipeUri")), null) })
            // A new recipe starts with one unnamed ingredient group holding three empty entries.
            val ingredients = basicRecipe?.ingredientsGroups ?: listOf(IngredientsGroup("", List(3) { "" }))

            // Step text is keyed "preparationPhotoKey" plus the step index, such as
            // preparationPhotoKey0. The image map below uses the same keys, so a step's text and
            // image pair up by key.
            val preparationSteps = if (basicRecipe != null) {
                basicRecipe.preparationSteps.mapIndexed { i, step ->
                    "preparationPhotoKey$i" to step.description
                }.toMap()
            } else {
                // A new recipe gets a single empty step whose key carries the current time down to
                // milliseconds.
                mapOf("preparationPhotoKey" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(Date()) to "")
            }
            // Steps without an image map to null. A new recipe has no step images.
            val preparationStepsImages = if (basicRecipe != null) {
                basicRecipe.preparationSteps.mapIndexed { i, step ->
                    "preparationPhotoKey$i" to step.imageId?.let { RemoteImage(CropImageData(it, Uri.parse("editRecipeUri")), null) }
                }.toMap()
            } else {
                emptyMap()
            }
            val preparationStepsInformation = PreparationStepsInformation(preparationSteps, preparationStepsImages)

            // The DEFAULT and OCR modes receive the same basic, ingredient and step objects.
            // Missing additional lists become empty lists, and the fetched recipe itself is kept
            // in the state.
            viewModel.setState(ViewState(RecipeLoadState.Loaded,
                mutableMapOf(RecipeAddMode.DEFAULT to basicInformation, RecipeAddMode.OCR to basicInformation), mutableMapOf(
                    RecipeAddMode.DEFAULT to ingredients,
                    RecipeAddMode.OCR to ingredients
                ),
                mutableMapOf(
                    RecipeAddMode.DEFAULT to preparationStepsInformation,
                    RecipeAddMode.OCR to preparationStepsInformation
                ),
                AdditionalInformation(
                    checkedTagsIds = additionalRecipe?.tagsIds ?: emptyList(),
                    kitchenTools = additionalRecipe?.kitchenTools ?: emptyList(),
                    blogUrl = additionalRecipe?.blogUrl, videoUrl = additionalRecipe?.videoUrl,
                    checkedCompetitionsIds = additionalRecipe?.competitionsIds ?: emptyList()
                ),
                basicRecipe))
            // Sent only after the loaded state is set.
            viewModel.sendEvent(OnAdditionalInformationEvent.INSTANCE)
        } else {
            // The error reducer receives the view model's recipe id and the first failed
            // response's cause.
            with(viewModel.currentState() as ViewState) {
                viewModel.setState(reduce(this,
                    FirstStepLoadedError(ApiResponses.firstFailure(responses)?.cause!!, viewModel.recipeId)))
            }
        }
    }

}
