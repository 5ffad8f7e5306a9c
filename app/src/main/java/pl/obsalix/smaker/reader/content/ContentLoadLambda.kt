/*
 * Loads one content item for a view group: it fetches the content, then binds it or shows an
 * error. On failure the view model is told first, and then the group's error view shows the
 * cause.
 */
package pl.obsalix.smaker.reader.content

import app.article.ArticleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.ApiResponses
import pl.obsalix.smaker.reader.slider.ContentError
import pl.obsalix.smaker.views.ErrorView

class ContentLoadLambda(private val group: ContentViewGroup) {
    suspend fun CoroutineScope.invoke() {
        val responses = mutableListOf<ApiResponse<*>>()
        val deferred = async { SmakerService.getContent(group.data.item.contentIdentifier) }

        val response = deferred.await()
        responses += response

        if (ApiResponses.allSucceeded(responses)) {
            group.bindContent(
                response.obj!! as ArticleItem,
                group.data.item
            )
        } else {
            val cause = ApiResponses.firstFailure(responses)?.cause!!
            val contentForSlider = group.data.item
            // The slider learns about the error before the error view is shown, with
            // ContentAction(group, 1) as its action.
            group.data.viewModel.handleAction(ContentError(contentForSlider))
            (group.binding.extraView as ErrorView).showError(
                cause, ContentAction(
                    group, 1)::invoke
            )
        }
    }
}
