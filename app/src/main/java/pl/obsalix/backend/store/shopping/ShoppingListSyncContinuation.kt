/*
 * Reconciles shopping-list items from the API with the locally stored ones, keeping the local
 * checked state when it is newer. Items whose local checked time is later are sent back through
 * modifyItems, and all other items are taken as the API gives them. On success, the fixed
 * items are rebuilt from the API with the local checked state. On failure, their ids go into
 * unsuccessfulUpdateIds and the error goes into the shared unsuccessfulResponse. Finally finish
 * appends every accepted item to dbSl.items and records its id in addedOrUpdatedIds.
 */
package pl.obsalix.backend.store.shopping

import java.time.Instant
import java.time.ZoneId
import kotlin.jvm.internal.Ref
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.pojo.EmptyReleasable
import pl.obsalix.backend.api.pojo.shopping.AShoppingListItem
import pl.obsalix.backend.api.pojo.shopping.AShoppingListItemModification
import pl.obsalix.backend.utils.ApiDbPair
import pl.obsalix.backend.utils.formatUtc

internal class ShoppingListSyncContinuation(
    private val repo: ShoppingListRepository,
    private val dbSl: DShoppingList,
    private val unsuccessfulUpdateIds: MutableSet<Long>,
    private val unsuccessfulResponse: Ref.ObjectRef<ApiResponse<Any>?>,
    private val addedOrUpdatedIds: MutableSet<Long>,
) {
    suspend fun invoke(dbItems: Map<Long, ApiDbPair<*, *>>) {
        // data to request fix to backend via api
        val toFix = ArrayList<AShoppingListItemModification>()
        val comparedItems = ArrayList<DShoppingListItem>()
        for ((_, items) in dbItems) {
            val dbItem = items.db as DShoppingListItem?
            val apiItem = (items.api as AShoppingListItem).toDomain(dbItem?.id ?: 0L)
            if (dbItem != null) {
                // For a paired item both times must be set, because the !! throws otherwise.
                val apiItemCheckedModificationTime = apiItem.checkedModificationTime!!
                val dbItemCheckedModificationTime = dbItem.checkedModificationTime!!
                // the local checked state is newer than the one from the api
                if (apiItemCheckedModificationTime < dbItemCheckedModificationTime) {
                    val syncItem = dbItem.toSyncItem()
                    val isChecked = dbItem.isChecked
                    // Only a strictly later local time triggers a fix, and equal times keep the
                    // API version. The epoch millis are turned into system-zone local time before
                    // being formatted as UTC.
                    val checkedTime = Instant.ofEpochMilli(dbItemCheckedModificationTime)
                        .atZone(ZoneId.systemDefault())
                        .toLocalDateTime()
                    toFix.add(
                        AShoppingListItemModification(
                            syncItem.id,
                            syncItem.name,
                            isChecked,
                            formatUtc(checkedTime)
                        )
                    )
                    // The item stays out of comparedItems until the backend accepts the fix.
                    continue
                }
            }
            comparedItems.add(apiItem)
        }

        if (toFix.isEmpty()) {
            finish(comparedItems)
            return  // nothing to fix so end
        }
        val importToBackendResponse = repo.api.modifyItems(dbSl.id, toFix, null) // data to fix the backend
        when {
            importToBackendResponse.isSuccess -> {
                toFix.forEach {
                    // merge the api item with the checked state kept locally
                    val pair = requireNotNull(dbItems[it.id])
                    val db = pair.db!! as DShoppingListItem
                    val updated = (pair.api as AShoppingListItem).toDomain(db.id).also { item ->
                        item.isChecked = db.isChecked
                        item.checkedModificationTime = db.checkedModificationTime
                    }
                    comparedItems.add(updated)
                }
            }
            else -> failure(importToBackendResponse, toFix)
        }
        // On failure the items in toFix are never added, so only items the backend accepted, or
        // did not need fixing, are stored.
        finish(comparedItems)
    }

    private fun failure(
        importToBackendResponse: ApiResponse<*>,
        toFix: List<AShoppingListItemModification>
    ) {
        unsuccessfulUpdateIds += toFix.map { it.id!! }
        val data = if (importToBackendResponse.isSuccess) {
            importToBackendResponse.data!!
            EmptyReleasable()
        } else {
            null
        }
        // The response is written into the shared Ref so the caller can read it after invoke
        // returns.
        unsuccessfulResponse.element = ApiResponse(data, importToBackendResponse.cause)
    }

    /**
     * Items are appended to the in-memory list and are not persisted here.
     */
    private fun finish(checked: List<DShoppingListItem>) {
        checked.forEach {
            addedOrUpdatedIds += it.id
            dbSl.items.add(it)
        }
    }
}
