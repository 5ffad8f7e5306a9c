/*
 * Starts one concurrent fetch per planner item in the caller's scope and stores the deferred
 * results on the sheet for later awaiting.
 */
package pl.obsalix.smaker.bottomsheet.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem

internal class AsyncPlannerItemsLambda(private val sheet: ContentListBottomSheet) {

    suspend fun CoroutineScope.invoke() {
        sheet.recipesResAsync = sheet.contentList.map { item ->
            async { FetchPlannerRecipeLambda(item as PlannerItem).invoke() }
        }
    }
}
