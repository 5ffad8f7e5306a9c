/*
 * Routes clicks on a content tile to the adapter's TodayContentItemListeners, picking the listener
 * by the type fixed at construction. Each click reads the listeners from the adapter's
 * onActiveSelectionChanged at that moment, so they must be set before the first click. The
 * item-click branch also needs onSelectionChanged to hold the HomeTab that is passed along with
 * the preview.
 */
package app.tiles

import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.home.HomeTab
import pl.obsalix.smaker.home.TodayContentItemListeners
import pl.obsalix.smaker.ocr.ocrfiles.OcrListAdapter

/** Tile click callback; [type] 0 is the item click, 1 the author click, anything else the save click. */
class TileCallback(val state: OcrListAdapter, val type: Int) : (Any?) -> Unit {

    /**
     * The value must match the branch: a ContentPreview for 0 and for the default, a User for 1.
     * Any other value fails the cast.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val contentPreview = value as ContentPreview
                // If the field is null, this throws UninitializedPropertyAccessException; if it
                // holds a value of another type, the cast throws ClassCastException.
                val todayContentItemListeners = state.onActiveSelectionChanged as TodayContentItemListeners?
                    ?: throw UninitializedPropertyAccessException("lateinit property listeners has not been initialized")
                // The item click also passes the current tab, which is read with the same null
                // check.
                val homeTab = state.onSelectionChanged as HomeTab?
                    ?: throw UninitializedPropertyAccessException("lateinit property contentType has not been initialized")
                todayContentItemListeners.onItemClick.invoke(contentPreview, homeTab)
            }
            1 -> {
                val user = value as User
                val todayContentItemListeners = state.onActiveSelectionChanged as TodayContentItemListeners?
                    ?: throw UninitializedPropertyAccessException("lateinit property listeners has not been initialized")
                todayContentItemListeners.onAuthorClick.invoke(user)
            }
            else -> {
                val contentPreview = value as ContentPreview
                val todayContentItemListeners = state.onActiveSelectionChanged as TodayContentItemListeners?
                    ?: throw UninitializedPropertyAccessException("lateinit property listeners has not been initialized")
                todayContentItemListeners.onItemSaveClick.invoke(contentPreview)
            }
        }
    }
}
