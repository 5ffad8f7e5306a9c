/*
 * Holds one paged collection for each kind of backend listing, each backed by a
 * PagingSourceFactory with a distinct caseIndex. The factories receive this database, so their
 * sources draw on its api, store and myAccount. The fetch helpers load page 0, keep its first six
 * items and wrap either the result or any thrown error in an ApiResponse.
 */
package pl.obsalix.backend.inmemory.database

import app.articles.previews.ArticlePreviewsList
import app.recipes.LatestRecipePreviewsList
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.pojo.preview.AContentPreviewsResponse
import pl.obsalix.backend.paging.PageSource
import pl.obsalix.backend.pojo.database.ItemsDatabase
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.backend.store.AppStore
import pl.obsalix.backend.user.UserAuthRepository
import pl.obsalix.backend.utils.TraceUtils
import recipes.RecipePreviewsList

/**
 * General access point to the backend responses.
 *
 * @param api Backend API used by the paging sources.
 */
@Suppress("UNCHECKED_CAST")
class InMemoryDatabase(val api: BackendApi, val store: AppStore, val myAccount: UserAuthRepository) {

    //categoryRecipePages
    val categoryRecipePages = PagingSourceRegistry(PagingSourceFactory(this,0))

    //searchPagesAlt
    val searchPagesAlt = PagingSourceRegistry(PagingSourceFactory(this,15))

    //filteredRecipePages
    val filteredRecipePages = PagingSourceRegistry(PagingSourceFactory(this,16))

    //searchResults
    val searchResults = PagingSourceRegistry(PagingSourceFactory(this,1))

    //cookbookStore
    val cookbookStore = PagingSourceRegistry(PagingSourceFactory(this,2))

    //searchFacets
    val searchFacets = PagingSourceRegistry(PagingSourceFactory(this,3))

    //cookbookPages
    val cookbookPages = PagingSourceRegistry(PagingSourceFactory(this,4))

    //cookbookTitles
    val cookbookTitles = PagingSourceRegistry(PagingSourceFactory(this,5))

    //cookbookSearch
    val cookbookSearch = PagingSourceRegistry(PagingSourceFactory(this,6))

    //previewDetails
    val previewDetails = PagingSourceRegistry(PagingSourceFactory(this,7))

    //recipePages
    val recipePages = PagingSourceRegistry(PagingSourceFactory(this,8))

    //previewPages
    val previewPages = PagingSourceRegistry(PagingSourceFactory(this,9))

    //table
    val table = PagingSourceRegistry(PagingSourceFactory(this,10))

    //articlePages
    val articlePages = PagingSourceRegistry(PagingSourceFactory(this,11))

    //commentPages
    val commentPages = PagingSourceRegistry(PagingSourceFactory(this,12))

    //executors
    val executors = PagingSourceRegistry(PagingSourceFactory(this,13))

    //commentCounts
    val commentCounts = PagingSourceRegistry(PagingSourceFactory(this,14))

    /**
     * Wraps at most six items of the first page as an ArticlePreviewsList; a shorter page gives a
     * shorter list, and an empty page gives an empty one.
     */
    suspend fun loadArticles(paging: ItemsDatabase): ApiResponse<ArticlePreviewsList> {
        return try{
            val response = ArticlePreviewsList(paging.source.loadPageAt(0).items.take(6) as List<ContentPreview>)
            ApiResponse.success(response)
        }catch (ex:Throwable){
            // Any failure from loading or wrapping becomes a response with a null body that
            // carries the exception.
            ApiResponse(null, ex)
        }
    }

    /**
     * Works like loadArticles, but wraps the items as a LatestRecipePreviewsList.
     */
    suspend fun loadLatest(paging: ItemsDatabase): ApiResponse<LatestRecipePreviewsList> {
        return try{
            val response = LatestRecipePreviewsList(paging.source.loadPageAt(0).items.take(6) as List<RecipePreview>)
            ApiResponse.success(response)
        }catch (ex:Throwable){
            ApiResponse(null, ex)
        }
    }

    suspend fun loadOccasional(paging: ItemsDatabase): ApiResponse<RecipePreviewsList> {
        return try{
            val items = paging.source.loadPageAt(0).items.take(6) as List<ContentPreview>
            // lastPage is read only after loadPageAt returns; if it is null or not an
            // AContentPreviewsResponse, the cast throws and the catch turns that into a failed
            // response.
            val response = RecipePreviewsList((paging.source.lastPage as AContentPreviewsResponse).description, items)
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
        fun resolvePage(def:PagingSourceRegistry, initialPage:Any?, targetPage:Int?):PageSource{
            val pageHolder = def
            //This should be executed only on the main thread...
            TraceUtils.ensureMainThread()
            // With a target, findPageById runs first so an existing page is reused; only a miss
            // calls createPage with the same initialPage and target.
            return if (targetPage != null){
                pageHolder.findSource(targetPage) ?: pageHolder.createSource(initialPage,targetPage)
            }else{
                // Without a target, a new page is always created, and null is passed as
                // targetPage.
                pageHolder.createSource(initialPage, targetPage)
            }

        }
    }




}
