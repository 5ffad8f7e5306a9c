/*
 * The app's ObjectBox store and the repositories kept in it: shopping lists, the signed-out
 * cookbook and the widget recipes. As a sync step it moves the legacy favorites into the store,
 * uploads the signed-out cookbook of a signed-in user, then syncs the shopping lists and starts
 * their periodic sync.
 */
package pl.obsalix.backend.store

import android.content.Context
import androidx.lifecycle.k1_2
import auth.SignInOutcome
import io.objectbox.BoxStore
import kotlinx.coroutines.coroutineScope
import pl.obsalix.backend.AppRemoteConfig
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.pojo.cookbook.ALocalCookbookUploadResponse
import pl.obsalix.backend.store.cookbook.CookbookRepository
import pl.obsalix.backend.store.shopping.ShoppingListRepository
import pl.obsalix.backend.store.widget.WidgetRecipeStore
import pl.obsalix.backend.sync.SyncResult
import pl.obsalix.backend.sync.SyncStep
import retrofit2.Call

class AppStore(val context: Context, val api: BackendApi, val remoteConfig: AppRemoteConfig) : SyncStep {

    val boxStore: BoxStore = MyObjectBox.builder().androidContext(context).build()

    val shoppingStore = ShoppingListRepository(boxStore, api, remoteConfig, context)

    val cookbookStore = CookbookRepository(boxStore)

    val widgetStore = WidgetRecipeStore(boxStore, api)

    suspend fun syncAndSchedule(): ApiResponse<SignInOutcome> {
        val upload = uploadCookbook()
        shoppingStore.syncLists()
        shoppingStore.syncManager.startPeriodicSync()
        return upload
    }

    /**
     * Moves the signed-out cookbook into the signed-in user's cookbooks and empties it; the result
     * names the items the server no longer has.
     */
    private suspend fun uploadCookbook(): ApiResponse<SignInOutcome> {
        val items = cookbookStore.box.all
        if (items.isEmpty() || !api.userSession.isSignedIn()) return ApiResponse(SignInOutcome(), null)
        val res = api.executeRequest(false, null) { k1_2(21, api, ArrayList(items.map { it.sourceId }))(it) as Call<ALocalCookbookUploadResponse> }
        if (res.isSuccess()) cookbookStore.box.remove(items)
        return ApiResponse(if (res.isSuccess()) SignInOutcome(res.data!!.deletedContents.map { it.title }) else null, res.cause)
    }

    override suspend fun handle(syncResult: SyncResult) {
        coroutineScope { migrateDatabase(this@AppStore, syncResult) }
        syncAndSchedule()
    }
}
