/*
 * Loads one planner item's content from the service by its content id, always requesting the
 * recipe type; a null id throws before any request is made.
 */
package pl.obsalix.smaker.bottomsheet.content

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem
import pl.obsalix.backend.pojo.preview.ContentIdentifier

internal class FetchPlannerRecipeLambda(private val item: PlannerItem) {

    suspend operator fun invoke(): ApiResponse<*> {
        val contentId = item.contentId!!
        // The item must carry a content type, but it is always fetched as a recipe
        item.contentType!!
        return SmakerService.getContent(
            ContentIdentifier(
                id = contentId, type = ContentType.RECIPE
            )
        )
    }
}
