/*
 * Moves favorites from the legacy SQLite database into the cookbook store. It reads every favorite
 * row, sends the rows to the API in concurrent batches, and saves the items the server reports as
 * migrated in one transaction. Only after that does it delete the old file. Items the server could
 * not migrate are logged and handed back through the SyncResult's value.
 */
package pl.obsalix.backend.store

import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.db.AppDatabaseHelper
import legacyfavorite.FavoriteEntry
import logging.AppLogger
import pl.obsalix.backend.api.ApiRequestAction
import pl.obsalix.backend.api.pojo.migration.AMigrationResponse
import pl.obsalix.backend.store.cookbook.AddMigrationItemsToCookbook
import pl.obsalix.backend.sync.SyncResult
import pl.obsalix.backend.utils.BackendUtils

suspend fun CoroutineScope.migrateDatabase(
    store: AppStore,
    context: SyncResult
) {
    val dbHelper = AppDatabaseHelper(store.context)
    // The presence of the old database file is the only sign that migration is still pending, so
    // the work runs again until the file is deleted.
    if (dbHelper.context.getDatabasePath("Smaker.db").exists()) {
        com.google.firebase.perf.FirebasePerformance.getInstance()
        val trace = Trace.create("ObjectBox_migrateOldDatabase_Error")
        trace.start()
        AppLogger.info("Start DB migration process")

        val favorites = mutableListOf<FavoriteEntry>()
        dbHelper.readableDatabase.rawQuery("SELECT * FROM favorite", null).use { cursor ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(1)
                val recipeUrl = cursor.getString(4)
                // Column 1 is read as the name and column 4 as the recipe URL, and a null in
                // either throws.
                favorites.add(FavoriteEntry(name!!, recipeUrl!!))
            }
        }

        // Batches of 500 run concurrently; for example, 1200 favorites give three requests of 500,
        // 500 and 200.
        val deferredResponses = favorites
            .chunked(500)
            .map { chunk ->
                async {
                    val api = store.api
                    api.executeRequest(ApiRequestAction<AMigrationResponse>(1, chunk, api))
                }
            }
        val (successful, failed) = deferredResponses
            .map { it.await() }
            .partition { it.isSuccess }
        // Every batch is awaited before this check, and throwing here leaves the old database in
        // place for the next attempt.
        if (failed.isNotEmpty()) {
            dbHelper.close()
            throw failed.first().cause!!
        }
        val migrationResponses = successful.map { it.obj!! as AMigrationResponse }
        // Items with a zero timestamp were not migrated
        val successfulItems = migrationResponses
            .flatMap { it.items }
            .partition { it.timestamp != 0L }

        val cookbookStore = store.cookbookStore
        BackendUtils.runInTx(
            cookbookStore.boxStore,
            AddMigrationItemsToCookbook(successfulItems.first, cookbookStore)
        )
        dbHelper.close()
        // The file is deleted only after the transaction call returns, so an exception thrown
        // earlier keeps it in place.
        dbHelper.context.deleteDatabase("Smaker.db")

        val failedItems = successfulItems.second
        if (failedItems.isNotEmpty()) {
            AppLogger.error("Failed to migrate: ${failedItems.joinToString { it.name }}")
            // The trace is only reported when some items failed
            trace.stop()

            // Each failed item is matched to the original favorite whose recipeUrl equals the
            // item's name, and items with no match are dropped.
            context.value = failedItems.mapNotNull { item ->
                favorites.firstOrNull { item.name == it.recipeUrl }
            }
        }
    } else {
        AppLogger.debug("DB already migrated")
    }
}
