/*
 * Wraps one page of cookbook items for paging: cancel fills items, itemsSize and total, which the
 * PagingPage overrides return; getItems throws before cancel runs.
 */
package pl.obsalix.backend.api.pojo.cookbook

import parsing.parseFieldValue
import parsing.filterValidItems

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.paging.PagingPage
import pl.obsalix.backend.utils.KeepAllowObfuscation

import preview.ContentPreviewBase

@KeepAllowObfuscation
data class ACookbookItemsResponse(
    @c_2("items") @a_2 private val rawItems: List<ContentPreviewBase>? = null,
    @c_2("itemsCount") @a_2 private val rawTotal: String? = null
) : Cancelable, PagingPage<ContentPreviewBase> {
    /**
     * The next key is the total itself: an itemsCount of "40" gives 40, a missing one gives 0.
     */
    override val nextKey: Int? get() = total

    override val itemCount: Int get() = itemsSize

    override lateinit var items: ArrayList<ContentPreviewBase>; private set
    var itemsSize: Int = 0; private set
    var total: Int = 0; private set

    // Converts the raw JSON values into typed fields.
    override fun cancel() {
        // Counted before filtering, so if filterValidItems drops entries this exceeds items.size.
        itemsSize = rawItems?.size ?: 0
        items = filterValidItems(this, ACookbookItemsResponse::rawItems)
        total = parseFieldValue(this, Int::class, ACookbookItemsResponse::rawTotal, false) ?: 0
    }
}
