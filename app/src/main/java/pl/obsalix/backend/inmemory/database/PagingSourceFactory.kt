/*
 * Builds a paging source for a given page index and argument, picking the source type by the
 * caseIndex fixed at construction. InMemoryDatabase creates one factory for each paged collection,
 * each with its own caseIndex, so a given instance always yields the same kind of source and only
 * the index and argument change between calls. Each source receives the shared backend api and,
 * where it needs them, the store or account held by the database.
 */
package pl.obsalix.backend.inmemory.database

import recipesearch.RecipeSearchParams
import recipesearch.RecipeSearchPagingSource
import notification.paging.NotificationPagingSource
import lists.ListPagingSource
import inspiration.InspirationParams
import app.paging.ApiPagingSource
import app.recipe.paging.PagingParams
import app.recipe.paging.RecipePagingSource as QueryPagingSource
import pl.obsalix.backend.api.ApiPagedRequest
import pl.obsalix.backend.paging.comment.CommentPageSource
import pl.obsalix.backend.paging.comment.CommentPagingSource
import pl.obsalix.backend.paging.cookbook.CookbookDefaultSource
import pl.obsalix.backend.paging.cookbook.CookbookPagingSource
import pl.obsalix.backend.paging.cookbook.CookbookParams
import pl.obsalix.backend.paging.cookbook.CookbookSearchSource
import pl.obsalix.backend.paging.cookbook.CookbookStorePagingSource
import pl.obsalix.backend.paging.cookbook.UserCookbookPagingSource
import pl.obsalix.backend.paging.preview.CollectionPagingSource
import pl.obsalix.backend.paging.preview.IdentifierPagingSource
import pl.obsalix.backend.paging.recipe.RecipePagingSource
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.backend.pojo.search.SearchParameters

/**
 * caseIndex picks the branch in invoke: 0 to 15 have their own cases, and any other value, such as
 * the 16 used for filteredRecipePages, falls through to QueryPagingSource.
 */
class PagingSourceFactory(val database: InMemoryDatabase, val caseIndex: Int) : (Int, Any?) -> Any? {
    override fun invoke(index: Int, argument: Any?): Any? {
        // A wrong argument type makes the cast throw ClassCastException, and a null argument also
        // fails the cast wherever one is made; cases 2, 3, 10 and 15 ignore the argument.
        return when(caseIndex){
            //searchPagesAlt
            15 -> ApiPagingSource(index, database.api)

            //categoryRecipePages
            0 -> RecipeSearchPagingSource(index, argument as RecipeSearchParams, database.api)

            //searchResults
            1 -> RecipeSearchPagingSource(index, argument as SearchParameters,database.api)

            //cookbookStore
            2 -> CookbookStorePagingSource(index, database.store.cookbookStore,database.api)

            //searchFacets
            3 -> CookbookDefaultSource(index, database.store.cookbookStore)

            //cookbookPages
            4 -> CookbookPagingSource(index, argument as Long,database.api,database.myAccount)

            //cookbookTitles
            5 -> UserCookbookPagingSource(index, argument as Long, database.api,database.myAccount)

            //cookbookSearch
            6 -> CookbookSearchSource(index, argument as CookbookParams, database.api)

            //previewDetails
            7 -> IdentifierPagingSource(index, argument as List<ContentIdentifier>,database.api)

            //recipePages
            8 -> RecipePagingSource(index, argument as Long,database.api)

            //previewPages
            9 -> CollectionPagingSource(index, argument as Long,database.api, database.myAccount)

            //table
            10 -> NotificationPagingSource(index, database.api)

            //articlePages
            11 -> ListPagingSource(index, argument as InspirationParams,database.api)

            //commentPages
            12 -> {
                val recipeId = argument as Long
                // The lambda captures recipeId and builds a new ApiPagedRequest for every pack and
                // maxSize it is asked for, passing 1 as the request's last argument.
                CommentPageSource(index, { pack, maxSize -> database.api.executeRequest(ApiPagedRequest<Any>(database.api,recipeId,pack,maxSize, 1)) }, 1)
            }

            //executors
            13 -> {
                val recipeId = argument as Long
                // This is built like commentPages, but the request gets 2 and CommentPageSource
                // gets 0, so the two collections share code but send different requests.
                CommentPageSource(index, { pack, maxSize -> database.api.executeRequest(ApiPagedRequest<Any>(database.api,recipeId,pack,maxSize, 2)) }, 0)
            }

            //commentCounts
            14 -> CommentPagingSource(index, argument as Long, database.api)

            //filteredRecipePages
            else -> QueryPagingSource(index,argument as PagingParams,database.api)

        }
    }
}
