/*
 * Sends the basic recipe data to the service to create a recipe. On success it takes the tags and
 * competitions returned by the service and applies them to the additional information. Depending
 * on the flag, that information is either a fresh default or the one already in the state. The
 * result is reduced into PreProcessRecipeCreated. On failure it reduces LastStepLoadedError with
 * the response's failure cause.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponses
import pl.obsalix.backend.pojo.content.recipe.create.BasicRecipeInformation
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.AdditionalInformation
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.ViewState
import reducer.reduce

class SaveBasicInfoCoroutine(private val basic: BasicRecipeInformation, private val viewModel: AddRecipeHostViewModel, private val resetLastStepSelections: Boolean) {

    suspend fun run() {
        val createRecipeDeferred = SmakerService.instance.createRecipe(basic)
        val response = listOf(createRecipeDeferred)
        if (ApiResponses.allSucceeded(response)) {
            // When set, the earlier last-step selections are replaced by a default
            // AdditionalInformation. Otherwise the current ones are kept.
            val updatedAdditionalInformation = if (resetLastStepSelections) {
                val additionalInformation = AdditionalInformation()
                additionalInformation
            } else {
                (viewModel.currentState() as ViewState).additionalInformation
            }
            // The returned tags list and competitions replace those fields in a copy. The copy and
            // the sent basic data are then reduced into the current state.
            with(viewModel.currentState() as ViewState) {
                with(updatedAdditionalInformation) {
                    val tagsList = createRecipeDeferred.obj!!.tags
                    val checkedCompetitionsIds = createRecipeDeferred.obj!!.competitions
                    this.copy(tagsList = tagsList, competitionsList = checkedCompetitionsIds)
                }.also { viewModel.setState(reduce(this, PreProcessRecipeCreated(it, basic))) }
            }
        } else {
            with(viewModel.currentState() as ViewState) {
                viewModel.setState(reduce(this, LastStepLoadedError(ApiResponses.firstFailure(response)?.cause!!)))
            }
        }
    }

}
