/*
 * Single click listener whose mode chooses the action, with target, p1 and p2 cast to the types
 * that mode expects. Each branch either forwards a shortcut selection, validates and sends a
 * comment, opens the cookbook search dialog, or acts on a stored validation result. Mistyped arguments fail with
 * a ClassCastException only when the click happens, not at construction.
 */
package app.home

import android.view.View
import android.widget.EditText
import analytics.Analytics
import analytics.AnalyticsEvent
import app.binding.FormBinding
import app.comment.add.ListItemModel
import app.util4.TextUtils2
import kotlin.jvm.internal.Ref
import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.content.ContentPreviewSheet
import pl.obsalix.smaker.bottomsheet.content.ContentSelectHandler
import pl.obsalix.smaker.bottomsheet.content.CreateCookbookWithPreviewJob
import pl.obsalix.smaker.bottomsheet.content.SaveCookbookPreviewJob
import pl.obsalix.smaker.bottomsheet.content.SearchCookbookNamesJob
import pl.obsalix.smaker.bottomsheet.content.ValidateResult
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.content.item.comments.add.AddCommentContentView
import pl.obsalix.smaker.reader.slider.OnAddCommentButtonClicked
import pl.obsalix.smaker.reader.slider.ShowSnackBar
import proxy.showSearchDialog

class ClickListener(private val target: Any, private val p1: Any, private val p2: Any, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            // Shortcut tap: passes the option to the adapter's source callback when it is set,
            // then tracks the click with the option name stripped of diacritics.
            0 -> {
                val o = target as SearchAdapter
                val option = p1 as FilterFirstLevelOption
                val holder = p2 as app.home.ShortcutViewHolder
                (o.source as ((Any?) -> Any?)?)?.invoke(option)
                Analytics.track(holder.itemView.context, AnalyticsEvent.SEARCH_SHORTCUT_CLICK, TextUtils2.removeDiacritics(option.name))
            }
            1 -> {
                val view = target as AddCommentContentView
                val binding = p1 as ContentCallback
                val item = p2 as ListItemModel
                val text = (view.binding.rightIcon as EditText).text
                // Rejects null, blank or short text: "ab" has length 2, so it shows the too-short
                // snackbar and sends nothing.
                if (text.isNullOrBlank() || text.length < 3) {
                    binding.handle(ShowSnackBar(R.string.recipe_add_comment_text_too_short))
                    return
                }
                val photos = view.state!!.photos
                val photosIds = arrayListOf<String>()
                // Collects the imageId of every value in the state's photos, keeping their
                // iteration order.
                for ((_, value) in photos) {
                    photosIds += value.imageId
                }
                // Any id still containing "commentPhotoKey" blocks sending and shows the
                // wait-for-upload snackbar.
                if (photosIds.any { it.contains("commentPhotoKey") }) {
                    binding.handle(ShowSnackBar(R.string.recipe_add_comment_wait_for_photo_upload))
                    return
                }
                // The event carries the content id and type, the trimmed-free raw text, the photo
                // ids and parentCommentId, which is used for replies.
                val event = OnAddCommentButtonClicked(ContentIdentifier(id = item.id, type = item.contentType), text.toString(), photosIds, view.state!!.parentCommentId)
                binding.handle(event)
            }
            2 -> {
                val o = target as FormBinding
                val state = p1 as Ref.ObjectRef<ValidateResult>
                val ContentPreviewSheet = p2 as ContentPreviewSheet
                // Opens the cookbook name search; the ContentSelectHandler gets the same state
                // ref, so a choice made in the dialog can be stored where mode 3 later reads it.
                showSearchDialog(
                    activity = o.rootLayout.context,
                    hintResId = R.string.dialog_suggest_search_cookbooks_hint,
                    callback = ContentSelectHandler(o, state, ContentPreviewSheet),
                    searchRequest = SearchCookbookNamesJob()
                )
            }
            3 -> {
                val sheet = target as ContentPreviewSheet
                val state = p1 as Ref.ObjectRef<ValidateResult>
                val preview = p2 as ContentPreview
                // Dismisses the sheet first, whatever the result, so a failed or empty result
                // still closes it.
                sheet.dismissCurrent()
                // Reads the ref at click time, so the outcome depends on whatever was stored there
                // last.
                val result = state.element as ValidateResult
                // A new cookbook name takes priority: it is tracked, and a cookbook is created
                // with the preview before returning.
                if (result.success) {
                    result.newItemName?.let {
                        Analytics.track(sheet.activity, AnalyticsEvent.COOKBOOK_CREATE_CLICK, TextUtils2.removeDiacritics(it))
                        sheet.runInScope(CreateCookbookWithPreviewJob(it, preview, sheet))
                        return
                    }
                }
                // Without a new name, a successful result with a suggested item id saves the
                // preview into that cookbook; otherwise nothing happens after the dismiss.
                if (result.success) {
                    result.suggestSearchItemId?.let {
                        sheet.runInScope(SaveCookbookPreviewJob(it, preview, sheet))
                        return
                    }
                }
            }
        }
    }
}
