/*
 * Loads one content item for a view group: it starts fetching the content, reports a view for
 * items not yet in the view model's loadedContents map, then binds or shows an error. The content
 * fetch is started with async before the view report, so both requests are in flight together. A
 * report that fails with a NetworkException counts as a failure of the whole load. Other report
 * failures are ignored. On failure the view model is told first, and then the group's error view
 * shows the cause.
 */
package pl.obsalix.smaker.reader.content

import app.article.ArticleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.NetworkException
import pl.obsalix.backend.api.allSucceeded
import pl.obsalix.backend.api.firstFailure
import pl.obsalix.smaker.reader.slider.ContentError
import pl.obsalix.smaker.views.ErrorView

class ContentLoadLambda(private val group: ContentViewGroup) {
    suspend fun CoroutineScope.invoke() {
        val responses = mutableListOf<ApiResponse<*>>()
        // Started before the view report so the content download overlaps it; it is awaited only
        // after the report finishes.
        val deferred = async { SmakerService.getContent(group.data.item.contentPath()) }

        val id = group.data.item.id
        // Only ids missing from loadedContents get a view report, so an item that is reloaded is
        // not counted twice.
        if (!(group.data.viewModel.loadedContents.c as LinkedHashMap<Long, *>).containsKey(id)) {
            val visitResponse = async { group.reportContentView() }.await()
            // Only network errors matter here; any other report failure is dropped, and the
            // content still binds.
            if (!visitResponse.isSuccess && visitResponse.cause is NetworkException) {
                // remove if there was network exception
                (group.data.viewModel.loadedContents.c as LinkedHashMap<Long, *>).remove(id)
                responses += visitResponse
            }
        }

        val response = deferred.await()
        responses += response

        // Fails if either response failed; a failed report blocks binding even when the content
        // itself arrived.
        if (responses.allSucceeded()) {
            group.bindContent(
                response.value!! as ArticleItem,
                group.data.item
            )
        } else {
            // The report response is added before the content response, so its cause is the one
            // shown when both fail.
            val cause = responses.firstFailure()?.cause!!
            val contentForSlider = group.data.item
            // The slider learns about the error before the error view is shown, with
            // ContentAction(group, 1) as its action.
            group.data.viewModel.setContentError(ContentError(contentForSlider))
            (group.binding.extraView as ErrorView).showError(
                cause, ContentAction(
                    group, 1)
            )
        }
    }
}
