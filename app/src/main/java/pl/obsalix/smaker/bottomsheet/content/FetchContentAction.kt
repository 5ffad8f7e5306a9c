/*
 * Requests the recipe for the sheet's content identifier and returns the raw ApiResponse without
 * checking whether it succeeded.
 */
package pl.obsalix.smaker.bottomsheet.content

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.pojo.content.recipe.Recipe

class FetchContentAction(
        private val sheet: ContentBottomSheet2
) {
    suspend fun invoke(): ApiResponse<Recipe> {
        return SmakerService.getContent(sheet.contentIdentifier) as ApiResponse<Recipe>
    }
}
