/*
 * Holds one paged collection for each kind of backend listing, each backed by a
 * PagingSourceFactory with a distinct caseIndex. The factories receive this database, so their
 * sources draw on its api, store and myAccount. The fetch helpers load page 0, keep its first six
 * items and wrap either the result or any thrown error in an ApiResponse.
 */
package pl.obsalix.backend.inmemory.database

import app.articles.previews.ArticlePreviewsList
import app.holder.TaggedHolder
import app.recipes.LatestRecipePreviewsList
import io.grpc.okhttp.internal.e_2
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.pojo.preview.AContentPreviewsResponse
import pl.obsalix.backend.paging.ItemsPage
import pl.obsalix.backend.pojo.database.ItemsDatabase
import pl.obsalix.backend.store.AppStore
import pl.obsalix.backend.user.UserAuthRepository
import pl.obsalix.backend.utils.TraceUtils
import recipes.RecipePreviewsList

/**
 * General access point to the backend responses.
 *
 * @param api Backend API used by the paging sources.
 */
class InMemoryDatabase(val api: BackendApi, val store: AppStore, val myAccount: UserAuthRepository) {

    //searchPages
    val searchPages = e_2<Int,ItemsPage>(TaggedHolder(PagingSourceFactory(this,0)), 12)

    //searchPagesAlt
    val searchPagesAlt = e_2<Int,ItemsPage>(TaggedHolder(PagingSourceFactory(this,15)), 12)

    //searchPagesByQuery
    val searchPagesByQuery = e_2<Int,ItemsPage>(TaggedHolder(PagingSourceFactory(this,16)), 12)

    //searchResults
    val searchResults = e_2<Int,ItemsPage>(TaggedHolder(PagingSourceFactory(this,1)), 12)

    //searchCounts
    val searchCounts = e_2<Int,ItemsPage>(TaggedHolder(PagingSourceFactory(this,2)), 12)

    //searchFacets
    val searchFacets = e_2<Int,ItemsPage>(TaggedHolder(PagingSourceFactory(this,3)), 12)

    //cookbookPages
    val cookbookPages = e_2<Int,ItemsPage>(TaggedHolder(PagingSourceFactory(this,4)), 12)

    //cookbookTitles
    val cookbookTitles = e_2<Int,ItemsPage>(TaggedHolder(PagingSourceFactory(this,5)), 12)

    //cookbookFilters
    val cookbookFilters = e_2<Int,ItemsPage>(TaggedHolder(PagingSourceFactory(this,6)), 12)

    //previewPages
    val previewPages = e_2<Int,ItemsPage>(TaggedHolder(PagingSourceFactory(this,7)), 12)

    //recipePages
    val recipePages = e_2<Int,ItemsPage>(TaggedHolder(PagingSourceFactory(this,8)), 12)

    //previewDetails
    val previewDetails = e_2<Int,ItemsPage>(TaggedHolder(PagingSourceFactory(this,9)), 12)

    //shopPages
    val shopPages = e_2<Int,ItemsPage>(TaggedHolder(PagingSourceFactory(this,10)), 12)

    //inspirationPages
    val inspirationPages = e_2<Int,ItemsPage>(TaggedHolder(PagingSourceFactory(this,11)), 12)

    //commentPages
    val commentPages = e_2<Int,ItemsPage>(TaggedHolder(PagingSourceFactory(this,12)), 12)

    //commentReplyPages
    val commentReplyPages = e_2<Int,ItemsPage>(TaggedHolder(PagingSourceFactory(this,13)), 12)

    //commentCounts
    val commentCounts = e_2<Int,ItemsPage>(TaggedHolder(PagingSourceFactory(this,14)), 12)

    /**
     * Wraps at most six items of the first page as an ArticlePreviewsList; a shorter page gives a
     * shorter list, and an empty page gives an empty one.
     */
    suspend fun fetchItems(paging: ItemsDatabase): ApiResponse<ArticlePreviewsList> {
        return try{
            val response = ArticlePreviewsList(paging.source.loadPageAt(0).items.take(6))
            ApiResponse.success(response)
        }catch (ex:Throwable){
            // Any failure from loading or wrapping becomes a response with a null body that
            // carries the exception.
            ApiResponse(null, ex)
        }
    }

    /**
     * Works like fetchItems, but wraps the items as a LatestRecipePreviewsList.
     */
    suspend fun fetchItemsAlt(paging: ItemsDatabase): ApiResponse<LatestRecipePreviewsList> {
        return try{
            val response = LatestRecipePreviewsList(paging.source.loadPageAt(0).items.take(6))
            ApiResponse.success(response)
        }catch (ex:Throwable){
            ApiResponse(null, ex)
        }
    }

    suspend fun fetchTitledPreviews(paging: ItemsDatabase): ApiResponse<RecipePreviewsList> {
        return try{
            val items = paging.source.loadPageAt(0).items.take(6)
            // lastPage is read only after loadPageAt returns; if it is null or not an
            // AContentPreviewsResponse, the cast throws and the catch turns that into a failed
            // response.
            val response = RecipePreviewsList((paging.source.lastPage as AContentPreviewsResponse).title, items)
            ApiResponse.success(response)
        }catch (ex:Throwable){
            ApiResponse(null, ex)
        }
    }

    companion object{
        /**
         * Returns the page for targetPage from the collection's holder, or a new page when no page
         * has that id or no target is given.
         */
        fun resolvePage(def:e_2<Int, ItemsPage>, initialPage:ItemsPage?, targetPage:Int?):ItemsPage{
            val pageHolder = def.b as TaggedHolder
            //This should be executed only on the main thread...
            TraceUtils.ensureMainThread()
            // With a target, findPageById runs first so an existing page is reused; only a miss
            // calls createPage with the same initialPage and target.
            return if (targetPage != null){
                pageHolder.findPageById(targetPage) ?: pageHolder.createPage(initialPage,targetPage)
            }else{
                // Without a target, a new page is always created, and null is passed as
                // targetPage.
                pageHolder.createPage(initialPage, targetPage)
            }

        }
    }




}
