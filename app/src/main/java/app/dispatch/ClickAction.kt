/*
 * One no-argument action class for many click and retry callers: kind picks the branch, target and
 * arg are the values the caller captured. The paging kinds retry the adapter's failed load, the
 * sheet kinds run the failed removal again, and the reader kinds open a blog link, remove a comment
 * photo or report a click on a gallery photo's author.
 */
package app.dispatch

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import app.functions2.NullaryFunction
import app.status.ApiStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.bottomsheet.content.ContentBottomSheet
import pl.obsalix.smaker.bottomsheet.content.FetchRecipePreviewsAction
import pl.obsalix.smaker.bottomsheet.content.RecipeOptionsBundle
import pl.obsalix.smaker.bottomsheet.cookbook.CookbookOptionsBundle
import pl.obsalix.smaker.bottomsheet.cookbook.CookbookBottomSheet
import pl.obsalix.smaker.bottomsheet.cookbook.CookbookItemsLoadCoroutine
import pl.obsalix.smaker.reader.content.item.blog.BlogContentView
import pl.obsalix.smaker.reader.content.item.comments.add.AddCommentContentView
import pl.obsalix.smaker.reader.executors.ExecutorsAdapter
import pl.obsalix.smaker.reader.gallery.ExecutorsPhotoGalleryData
import pl.obsalix.smaker.reader.slider.ContentsSlider
import pl.obsalix.smaker.reader.slider.OnCommentImageRemoveIconClicked
import pl.obsalix.smaker.search.detection.PhotoDetectionView
import pl.obsalix.smaker.utils.openUrlInBrowser
import app.blog.content.BlogContentData
import android.net.Uri

class ClickAction(val kind: Int, val target: Any?, val arg: Any?) : () -> Unit, NullaryFunction<Unit> {

    override operator fun invoke() {
        when (kind) {
            // The blog link in the reader opens in the browser.
            6 -> (target as BlogContentView).let { openUrlInBrowser(it.context, (arg as BlogContentData).blogUrl) }
            // The remove icon of an attached comment photo reports that photo to the reader.
            8 -> (target as AddCommentContentView).let { view ->
                val entry = arg as Map.Entry<*, *>
                view.listener?.handle(
                    OnCommentImageRemoveIconClicked(view.state!!.id, entry.key as ContentsSlider.CommentRemoteImage)
                )
            }
            // Retries removing the recipe from the selected cookbooks.
            12 -> (target as ContentBottomSheet).let { sheet ->
                sheet.runInScope { FetchRecipePreviewsAction(arg as RecipeOptionsBundle, sheet).invoke(this) }
            }
            // Retries removing the cookbook's pages.
            13 -> (target as CookbookBottomSheet).let { sheet ->
                sheet.runInScope { CookbookItemsLoadCoroutine(arg as CookbookOptionsBundle, sheet).load() }
            }
            // A click on a gallery photo goes to the adapter's listener with the photo's author.
            24 -> (arg as ExecutorsPhotoGalleryData).imageComment?.author?.let {
                (target as ExecutorsAdapter).listener(it)
            }
            // Polls the detection task again, as the first detection does.
            27 -> (target as PhotoDetectionView).let { view ->
                val taskId = arg as String
                view.detectionJob = view.fragment?.lifecycleScope?.launch {
                    PhotoDetectionView.showDetectingState(view)
                    repeat(20) {
                        delay(3000L)
                        val polled = SmakerService.detectFromUrl(taskId)
                        if (!polled.isSuccess()) {
                            PhotoDetectionView.showError(view, polled.cause!!, ClickAction(27, view, taskId))
                            return@launch
                        }
                        if (polled.data!!.status == ApiStatus.Ready) {
                            PhotoDetectionView.showResults(view, polled.data!!)
                            return@launch
                        }
                    }
                }
            }
            // Uploads the same photo again.
            28 -> (target as PhotoDetectionView).startDetection(arg as Uri)
            // 18, 19, 23, 25 and 29: a first page failed, so the paged adapter retries.
            else -> (arg as PagingDataAdapter<*, *>).retry()
        }
    }
}
