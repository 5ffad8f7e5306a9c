/*
 * Loads every home section concurrently in the given scope, then hands the combined results to the
 * view model. All six async tasks start before any await, so categories, the three database-backed
 * contents and both remote fetches run in parallel.
 */
package pl.obsalix.smaker.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.database.ItemsDatabase

class LoadSectionsCoroutine(
    private val viewModel: HomeViewModel,
    private val latestDatabase: ItemsDatabase,
    private val occasionalDatabase: ItemsDatabase,
    private val articleDatabase: ItemsDatabase
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val inMemoryCategoriesCoroutine = scope.async { SmakerService.inMemoryData.getRecipesCategories() }
        val latestContentCoroutine = scope.async(block = loadLatestDatabase(latestDatabase))
        val occasionalContentCoroutine = scope.async(block = loadOccasionalDatabase(occasionalDatabase))
        val articlesContentCoroutine = scope.async(block = loadArticleDatabase(articleDatabase))
        val remoteContentCoroutine = scope.async { SmakerService.fetchDingDetection() }
        val remoteInMemoryCoroutine = scope.async(block = loadInMemoryData())
        // Each await rethrows its task's exception, so render runs only when all six succeed.
        val categories = inMemoryCategoriesCoroutine.await()
        // Each loaded result is paired with the database it came from before rendering.
        val latest = LatestResponseData(latestContentCoroutine.await(), latestDatabase)
        val occasional = OccasionalResponseData(occasionalContentCoroutine.await(), occasionalDatabase)
        val articles = ArticlesResponseData(articlesContentCoroutine.await(), articleDatabase)
        val remote = remoteContentCoroutine.await()
        val remoteInMemory = remoteInMemoryCoroutine.await()
        // Everything reaches the view model in one call after all loads finish.
        viewModel.render(categories, latest, occasional, articles, remote, remoteInMemory)
    }
}
