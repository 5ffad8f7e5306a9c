/*
 * Serves recipe categories, article categories and filter lists held by the backend, and refreshes
 * them as one step of a sync. Each getter first runs FiltersLoader.install on the IO dispatcher
 * and then returns a field, so callers always wait for that call before reading shared state.
 * handle() runs five refresh jobs in parallel against the same instance, and they all write to its
 * fields. Filter maps are turned into one list-shaped ApiResponse by convertFilters, which yields
 * either every filter or the first error.
 */
package pl.obsalix.backend.inmemory

import app.recipe.filter.RecipeFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import pl.obsalix.backend.api.ApiException
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.ApiResponses
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.ShoppingPaperApiClient
import pl.obsalix.backend.api.pojo.filter.AFilter
import pl.obsalix.backend.inmemory.database.InMemoryDatabase
import pl.obsalix.backend.pojo.database.ItemsDatabase
import app.articles.previews.ArticlePreviewsList
import app.recipes.LatestRecipePreviewsList
import app.functions.SwitchLambda
import app.shopping.ShoppingData
import pl.obsalix.backend.utils.BackendUtils.mapResult
import recipes.RecipePreviewsList
import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption
import pl.obsalix.backend.pojo.filter.FilterSecondLevelOption
import pl.obsalix.backend.sync.SyncResult
import pl.obsalix.backend.sync.SyncStep
import pl.obsalix.backend.utils.BackendUtils

class InMemoryBackend(
    val api: BackendApi,
    val dingApi: ShoppingPaperApiClient,
    val database: InMemoryDatabase,
) : SyncStep {
    /**
     * Read by the getters only after runInBackground returns; they stay null until the first
     * filter load has finished.
     */
    var recipesCategories: ApiResponse<*>? = null

    var articlesCategories: ApiResponse<*>? = null

    lateinit var occasionalRecipePreviews: Pair<ItemsDatabase, ApiResponse<RecipePreviewsList>>
    lateinit var latestRecipePreviews: Pair<ItemsDatabase, ApiResponse<LatestRecipePreviewsList>>
    lateinit var articlePreviews: Pair<ItemsDatabase, ApiResponse<ArticlePreviewsList>>

    var shoppingPaperPreviews: ApiResponse<ShoppingData>? = null
    /**
     * Keyed by RecipeFilter; each value is expected to carry an AFilter, which convertFilters
     * unpacks into the key's Filter.
     */
    var filters: Map<RecipeFilter, ApiResponse<*>>? = null
    var recipeFilters: Map<RecipeFilter, ApiResponse<*>> = emptyMap()

    /**
     * One lock per backend, taken by FiltersLoader on every getter call.
     */
    val job = Mutex()

    /**
     * Suspends the caller until install finishes on the IO dispatcher, so the getter reads its
     * field only afterwards.
     */
    suspend fun runInBackground() {
        withContext(Dispatchers.IO) {
            with(FiltersLoader(this@InMemoryBackend)) { load() }
        }
    }

    suspend fun getArticlesCategories(): ApiResponse<*>? {
        runInBackground()
        return articlesCategories
    }

    suspend fun getFilters(): ApiResponse<Any?>? {
        runInBackground()
        return toFiltersResponse(filters!!)
    }

    suspend fun getRecipesCategories(): ApiResponse<*>? {
        runInBackground()
        return recipesCategories
    }

    suspend fun getRecipeFilters(): ApiResponse<Any?>? {
        runInBackground()
        return toFiltersResponse(recipeFilters)
    }

    /**
     * The five jobs run concurrently inside withContext and are joined by awaitAll; if one throws,
     * the exception leaves handle() and the scope cancels the jobs that are still running.
     */
    override suspend fun handle(result: SyncResult) {
        withContext(Dispatchers.IO) {
            listOf(
                async {
                    FiltersReloader(this@InMemoryBackend).reload()
                }, async {
                    LoadRecordsFromDb(this@InMemoryBackend).load()
                }, async {
                    LoadSecondRecords(this@InMemoryBackend).load()
                }, async {
                    LoadThirdRecords(this@InMemoryBackend).load()
                }, async {
                    // Six leaflets are fetched and wrapped as one ShoppingData.
                    val response = dingApi.fetchShoppingGarreLix(6)
                    shoppingPaperPreviews = response.mapResult { SwitchLambda(28).invoke(it) as ShoppingData }
                }
            ).awaitAll()
        }
    }

    companion object {
        /**
         * A non-null c has its obj passed through mappingFun, and a null obj there throws
         * NullPointerException; a null c gives an error response, so type "Recipe" yields "Recipe
         * categories is null".
         */
        fun mapResult(
            backend: InMemoryBackend,
            type: String,
            c: ApiResponse<*>?,
            mappingFun: (Any) -> Any?,
        ): ApiResponse<*> {
            return if (c != null) {
                ApiResponse(obj = mappingFun.invoke(c.obj!!), cause = null)
            } else ApiResponse(obj = null, cause = ApiException("$type categories is null"))
        }

        /**
         * Gives all or nothing: filters are built in the map's entry order only if every response
         * succeeded, otherwise the first failure's error is returned.
         */
        fun toFiltersResponse(map: Map<RecipeFilter, ApiResponse<*>>): ApiResponse<Any?> {
            val results = map.values.toList()
            return if (ApiResponses.allSucceeded(results)) {
                val convertedFilters: MutableList<Filter> = ArrayList(map.size)
                for (entry in map.entries) {
                    val apiFilter =
                        entry.value.obj as AFilter?
                    convertedFilters.add(
                        Filter(
                            apiFilter!!.name!!,
                            entry.key,
                            apiFilter.options!!.map { option ->
                                FilterFirstLevelOption(
                                    option.id,
                                    option.name!!,
                                    option.uid!!,
                                    option.imageId,
                                    ArrayList(option.options!!.map { innerOption ->
                                        // second-level options also carry the uid of their parent option
                                        FilterSecondLevelOption(
                                            innerOption.id,
                                            innerOption.name!!,
                                            innerOption.uid!!,
                                            option.uid!!
                                        )
                                    })
                                )
                            }
                        )
                    )
                }
                ApiResponses.success(convertedFilters)
            } else {
                // The error is forced with !! below, so a failed batch whose first failure has no
                // error throws NullPointerException instead of returning.
                val firstError: Throwable? = ApiResponses.firstFailure(results)?.let {
                    it.cause
                }
                ApiResponse(obj = null, cause = firstError!!)
            }
        }
    }
}
