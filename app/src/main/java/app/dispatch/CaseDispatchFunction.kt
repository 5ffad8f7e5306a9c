/*
 * Bundles two unrelated callbacks into one function object. The constructor captures up to
 * three values and a case index. invoke casts those captures and its single argument to the types
 * the chosen case expects, then runs that case. Case 2 returns a new comments state and case 4
 * returns a backend call result. A capture or input of the wrong type for the index fails
 * with a ClassCastException at the cast, so every creator must pair the index with matching
 * captures.
 */
package app.dispatch

import app.ui.predicate.ContentCommentsData
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.utils.BackendUtils
import pl.obsalix.smaker.reader.slider.ContentsSlider.CommentRemoteImage

/**
 * The captures stay untyped and are read only inside invoke. caseIndex picks the branch, and any
 * value other than 2 falls through to the cookbook item deletion branch (case 4).
 */
class CaseDispatchFunction(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * The input means something different in each case: a comments state or an auth token.
     */
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            2 -> {
                val filePath = capturedSecond as List<Any?>?
                val image = capturedThird as CommentRemoteImage?
                val comments = input as ContentCommentsData
                val map = comments.addedCommentImages.toMutableMap()
                // If a list is captured, every entry whose value appears in it is dropped. Only
                // when the list is null is the single key image removed. For example, {A->p1,
                // B->p2} with list [p1] leaves {B->p2}.
                filePath?.let { p -> map.values.removeIf { it in p } } ?: map.remove(image)
                // The edits went to a mutable copy, so the input state keeps its old map and the
                // caller receives the changed state through copy.
                return comments.copy(addedCommentImages = map)
            }
            else -> {
                val backendApi = capturedFirst as BackendApi
                val cookbook = capturedSecond as Cookbook
                val previews = capturedThird as Collection<ContentPreview>
                val token = input as String
                return backendApi.primaryApi.deleteCookbookItems(
                    backendApi.buildHeaders(token),
                    cookbook.id,
                    BackendUtils.joinWithComma(previews.map { it.id.toString() }.distinct())!!
                )
            }
        }
    }
}
