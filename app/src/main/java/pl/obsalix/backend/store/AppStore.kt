/*
 * The app's ObjectBox store and the repositories kept in it: shopping lists, the signed-out
 * cookbook and the widget recipes. As a sync step it moves the legacy favorites into the store,
 * then syncs the shopping lists and starts their periodic sync.
 */
package pl.obsalix.backend.store

import android.content.Context
import io.objectbox.BoxStore
import kotlinx.coroutines.coroutineScope
import pl.obsalix.backend.AppRemoteConfig
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.store.cookbook.CookbookRepository
import pl.obsalix.backend.store.shopping.ShoppingListRepository
import pl.obsalix.backend.store.widget.WidgetRecipeStore
import pl.obsalix.backend.sync.SyncResult
import pl.obsalix.backend.sync.SyncStep

class AppStore(val context: Context, val api: BackendApi, val remoteConfig: AppRemoteConfig) : SyncStep {

    val boxStore: BoxStore = MyObjectBox.builder().androidContext(context).build()

    val shoppingStore = ShoppingListRepository(boxStore, api, remoteConfig, context)

    val cookbookStore = CookbookRepository(boxStore)

    val widgetStore = WidgetRecipeStore(boxStore, api)

    suspend fun syncAndSchedule() {
        shoppingStore.syncLists()
        shoppingStore.syncManager.startPeriodicSync()
    }

    override suspend fun handle(syncResult: SyncResult) {
        coroutineScope { migrateDatabase(this@AppStore, syncResult) }
        syncAndSchedule()
    }
}
