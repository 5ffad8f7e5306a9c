/*
 * Supplies one page of notifications to the paging layer. cancel() records the raw list size and
 * builds the typed items list that getItems() returns; that list stays unset until cancel() runs.
 */
package pl.obsalix.backend.api.pojo.notification

import parsing.filterValidItems

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.paging.PagingPage
import pl.obsalix.backend.utils.KeepAllowObfuscation

@KeepAllowObfuscation
data class ANotificationsResponse(

    @field:JsonField
    @field:JsonName("notifications")
    private val rawItems: List<ANotification>? = null
) : Cancelable, PagingPage<ANotification> {

    var count: Int = 0
        private set

    // Counts the raw items and converts them into the typed item list.
    override fun cancel() {
        // This is the raw size taken before filterValidItems runs, and a null list gives 0.
        count = rawItems?.count() ?: 0
        items = filterValidItems(this, ANotificationsResponse::rawItems)
    }

    /**
     * Always returns null, so no following key is offered.
     */
    override val nextKey: Int? get() = null

    override val itemCount get() = count

    override lateinit var items: ArrayList<ANotification>
        private set
}
