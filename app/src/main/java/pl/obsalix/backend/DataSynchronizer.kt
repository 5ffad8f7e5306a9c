/*
 * Builds a two-stage sync pipeline and looks up recipe categories in the in-memory data. The first
 * stage lists the remote-config fetch and access-token check; the second lists in-memory data, the
 * ObjectBox store and notification counters. runSync passes a fresh SyncResult through the
 * pipeline and wraps its final value in SyncResult2.
 */
package pl.obsalix.backend

import pl.obsalix.backend.inmemory.InMemoryBackend
import pl.obsalix.backend.pojo.RecipeCategory
import pl.obsalix.backend.store.AppStore
import pl.obsalix.backend.sync.Job as SyncJob
import pl.obsalix.backend.sync.SyncPipeline
import pl.obsalix.backend.sync.SyncResult
import pl.obsalix.backend.sync.SyncResult2
import pl.obsalix.backend.sync.Stage as SyncStage
import pl.obsalix.backend.user.UserAuthRepository

class DataSynchronizer(
    remoteConfig: AppRemoteConfig, val inMemoryData: InMemoryBackend,
    objectBox: AppStore, myAccount: UserAuthRepository
) {
    internal val syncer = with(SmakerService) {
        SyncPipeline(
            listOf(
                SyncStage(
                    "First",
                    listOf(
                        SyncJob("AppRemoteConfig", remoteConfig),
                        SyncJob("EnsureAccessToken", myAccount::ensure)
                    )
                ),
                SyncStage(
                    "Second",
                    listOf(
                        SyncJob("InMemoryData", inMemoryData),
                        SyncJob("ObjectBox", objectBox),
                        SyncJob("RefreshCounters", SmakerService::refreshNotificationCount)
                    )
                )
            )
        )
    }

    /**
     * Returns null both when the categories failed to load and when none has the given id.
     */
    fun findRecipeCategory(id: Long): RecipeCategory? {
        val categories = inMemoryData.recipesCategories
        return if (categories != null && categories.isSuccess) {
            @Suppress("UNCHECKED_CAST")
            (categories.obj as List<RecipeCategory>).find { it.id == id }
        } else {
            null
        }
    }

    suspend fun runSync(): SyncResult2 {
        val result = SyncResult()
        // The pipeline fills result in place; only its value is read afterwards.
        syncer.handle(result)
        @Suppress("UNCHECKED_CAST")
        return SyncResult2(result.value as List<Long>? ?: emptyList())
    }

}
