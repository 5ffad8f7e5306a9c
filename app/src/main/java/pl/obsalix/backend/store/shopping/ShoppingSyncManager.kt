/*
 * Pulls shopping lists with their items from the remote API and reconciles them with the local box
 * store. runSync fetches through fetchShoppingLists, then inside runInTxIO runs syncLists once for
 * all lists and syncListItems for each list, folding item failures into one ApiResponse. Both
 * reconciliations hand remote and local collections to SyncDiffer, whose callbacks fill the sets
 * that get logged. startPeriodicSync keeps a single PeriodicSyncJobContinuation coroutine in job and
 * replaces any earlier one.
 */
package pl.obsalix.backend.store.shopping

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import logging.AppLogger
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.pojo.EmptyReleasable
import pl.obsalix.backend.api.pojo.shopping.AShoppingList
import pl.obsalix.backend.api.pojo.shopping.AShoppingListItem
import pl.obsalix.backend.utils.SyncDiffer
import pl.obsalix.backend.utils.BackendUtils.formatUtc
import pl.obsalix.backend.utils.runInTxIO
import java.time.LocalDateTime

class ShoppingSyncManager(val store: ShoppingListRepository) {

    var job: Job? = null
    val scope = Mutex()


    /**
     * Syncs the lists first, then the items of every list; returns the last failed item sync, if any.
     */
    suspend fun syncItemsByList(resultMap: Map<AShoppingList, List<AShoppingListItem>>): ApiResponse<Any> {
        var result: ApiResponse<Any>? = null
        // Lists are reconciled before any items, because syncListItems expects getListById to
        // return a local list for every key of resultMap.
        syncLists(resultMap.keys)

        // Every list is processed even after a failure, and each failure overwrites the previous
        // one: if lists B and C both fail, C's response is returned.
        resultMap.forEach { (list, items) ->
            val r = syncListItems(list, items)
            if (!r.isSuccess) {
                result = r
            }
        }
        // When no list failed, the result is a success response wrapping EmptyReleasable with a
        // null cause.
        return result ?: ApiResponse<Any>(EmptyReleasable(), null)
    }

    /**
     * Fetches the remote shopping lists and applies them to the local store in a transaction.
     */
    suspend fun runSync(title: String): ApiResponse<Any> {
        // The run time is stamped before fetching, so failed runs update it too.
        ShoppingBoxPreferences.lastSyncRunTimePref = LocalDateTime.now().formatUtc()
        AppLogger.info("$title : Start sync")

        val fetched = fetchShoppingLists()
        // On fetch failure the transaction is skipped and the fetch cause is passed on with a null
        // object.
        val result: ApiResponse<Any> = if (!fetched.isSuccess) {
            ApiResponse(if (fetched.isSuccess) fetched.obj!!.let { EmptyReleasable() } else null, fetched.cause)
        } else {
            runInTxIO(store.boxStore) {
                syncItemsByList(fetched.obj!!)
            }
        }

        AppLogger.info("$title : Sync completed ${if (result.isSuccess) "without error" else "with error ${result.cause}"}")
        return result
    }


    /**
     * On API failure this returns a null object with the API cause; on success the response goes
     * through MergeShoppingListsSuspend on the IO dispatcher.
     */
    suspend fun fetchShoppingLists(): ApiResponse<Map<AShoppingList, List<AShoppingListItem>>> {
        val result = store.api.fetchShoppingLists()
        return if (!result.isSuccess) {
            ApiResponse(
                if (result.isSuccess) result.obj!!.let { emptyMap<AShoppingList, List<AShoppingListItem>>() } else null,
                result.cause
            )
        } else {
            withContext(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST")
                MergeShoppingListsSuspend(result, store).invoke(this) as ApiResponse<Map<AShoppingList, List<AShoppingListItem>>>
            }
        }
    }


    suspend fun syncListItems(
        list: AShoppingList,
        remoteDB: List<AShoppingListItem>
    ): ApiResponse<Any> {
        // Throws NullPointerException when the list is absent locally.
        val localList = store.getListById(list.id)!!

        val result = Ref.ObjectRef<ApiResponse<Any>?>()
        val updated = mutableSetOf<Long>()
        lateinit var removedIds: Set<DShoppingListItem>
        val notUpdatedDueError = mutableSetOf<Long>()

        SyncDiffer(
            remote = Pair(remoteDB, { entity: AShoppingListItem -> entity.toDomain(0L).toSyncItem() }),
            local = Pair(localList.items, { item: DShoppingListItem -> item.toSyncItem() }),
            flow = ShoppingListSyncContinuation(
                store,
                localList,
                notUpdatedDueError,
                result,
                updated
            )::invoke,
            onResult = { remaining ->
                removedIds = remaining
                remaining.forEach { item -> store.shoppingListItemBox.remove(item.id) }
            }
        ).diffAndApply()

        // persist the list when any of its items changed
        if (updated.isNotEmpty() || removedIds.isNotEmpty()) {
            store.shoppingListBox.put(localList)
        }

        AppLogger.info("ShoppingListItem sync finished listId ${list.id}, added or updated $updated, removed $removedIds, not updated in remote database due to a error $notUpdatedDueError")
        // A null result means no callback reported a response, which is treated as success.
        return result.element ?: ApiResponse<Any>(EmptyReleasable(), null)
    }


    suspend fun syncLists(remoteLists: Set<AShoppingList>) {
        val updated = mutableSetOf<Long>()
        lateinit var removedIds: Set<DShoppingList>
        val remoteList = remoteLists.toList()

        // Remote and local lists are both keyed by id, and lists passed as remaining in local
        // storage go through cascadeSafeCleanup with the store.
        SyncDiffer(
            remote = Pair(remoteList, { list: AShoppingList -> list.toDomain().toSyncItem() }),
            local = Pair(store.shoppingListBox.all, { list: DShoppingList -> list.toSyncItem() }),
            flow = AttachShoppingListEntitiesContinuation(
                store,
                updated
            )::invoke,
            onResult = { remaining ->
                removedIds = remaining
                remaining.forEach { entity -> entity.cascadeSafeCleanup(store) }
            }
        ).diffAndApply()

        AppLogger.info("ShoppingLists sync finished added or updated $updated, removed $removedIds")
    }


    fun startPeriodicSync() {
        // Any non-null job that is not cancelled is logged as a flow error, but it is cancelled
        // either way, so only the new loop stays referenced.
        if (job?.isCancelled == false) {
            AppLogger.warn("PeriodicalSyncJob should be null or cancelled if not the flow is incorrect")
        }

        job?.cancel()

        ShoppingListRepository.syncEnabled = true
        job = SmakerService.scope.launch { PeriodicSyncJobContinuation(store, this@ShoppingSyncManager).invoke(this) }
    }
}
