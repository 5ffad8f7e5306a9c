/*
 * Wraps two Retrofit services that share one base URL and Gson setup. primaryApi runs on the
 * primary HTTP client and handles cookbooks, recipes and shopping lists; secondaryApi runs on the
 * secondary client and handles previews and uploads. Every call goes through executeRequest, which
 * runs the Retrofit Call on the IO dispatcher, passes the session token to buildHeaders and turns
 * success, HTTP errors or exceptions into an ApiResponse. A 401 refreshes the access token and
 * repeats the request; only a failed refresh signs the user out (then the onRefreshTokenExpired
 * handler runs, by default the forced sign-out notice). Several methods update AppPreferences
 * caches only after the server accepted the request, so local state never runs ahead of the backend.
 */
package pl.obsalix.backend.api

import android.content.ContentResolver
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import network.HttpClientProvider
import okhttp3.Credentials
import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.ShoppingListKind as DataType
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.pojo.ApiHelper
import pl.obsalix.backend.api.pojo.EmptyReleasable
import pl.obsalix.backend.api.pojo.ListUpdateResponse
import pl.obsalix.backend.api.pojo.cookbook.AUserCookbooksResponse
import pl.obsalix.backend.api.pojo.shopping.AShoppingListItem
import pl.obsalix.backend.api.pojo.shopping.AShoppingListItemModification
import pl.obsalix.backend.api.pojo.shopping.AShoppingListsResponse
import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeCreateResponse
import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeInformationOut
import pl.obsalix.backend.api.pojo.content.AIngredientsGroup
import pl.obsalix.backend.api.pojo.content.APreparationStep
import pl.obsalix.backend.api.pojo.upload.AUploadResult
import pl.obsalix.backend.pojo.content.recipe.create.RecipeInformation
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.upload.UploadContext
import pl.obsalix.backend.user.UserAuthRepository
import pl.obsalix.backend.utils.BackendUtils
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class BackendApi(
    primaryProvider: HttpClientProvider,
    secondaryProvider: HttpClientProvider,
    apiKey: String,
    val baseUrl: String,
    @JvmField val userSession: UserAuthRepository,
    val smakerService: SmakerService
) {

    /**
     * Default handler for a refresh token that no longer works (the session is already cleared
     * then); callers can pass null so that no forced sign-out notice is shown.
     */
    val unauthorizedHandler: suspend () -> Unit = SmakerServiceLambda(this)
    @JvmField val primaryApi: ApiService
    @JvmField val secondaryApi: UploadApi
    val service: ApiService
        get() = primaryApi
    val defaultHeaders: Map<String, String>

    init {
        val gson = ApiHelper.gson

        primaryApi = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl)
            .client(primaryProvider.client)
            .build()
            .create(ApiService::class.java)

        secondaryApi = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl)
            .client(secondaryProvider.client)
            .build()
            .create(UploadApi::class.java)

        // These headers go with every request; buildHeaders copies this map, so per-call tokens
        // never change it.
        defaultHeaders = mapOf(
            "X-Client-Platform" to "android",
            "INPL-TOKEN" to apiKey,
            "Authorization" to Credentials.basic("api", "API_PASSWORD_PLACEHOLDER")
        )
    }

    /**
     * Returns a fresh insertion-ordered copy of the defaults and adds X-ACCESS-TOKEN only when a
     * token is given. When requireToken is false, executeRequest passes null, so only the default
     * headers are sent.
     */
    fun buildHeaders(accessToken: String?): LinkedHashMap<String, String> {
        val headers = LinkedHashMap(defaultHeaders)
        if (accessToken != null) {
            headers["X-ACCESS-TOKEN"] = accessToken
        }
        return headers
    }

    suspend fun deleteCookbook(cookbookId: Long): ApiResponse<Unit> {
        val response = executeRequest { primaryApi.deleteCookbook(buildHeaders(it), cookbookId) }
        // The cookbook cache is marked stale only after the server confirms the deletion; a failed
        // delete leaves the cache as it was.
        if (response.isSuccess()) {
            AppPreferences.invalidate(DataType.Cookbooks)
        }
        return response
    }

    suspend fun saveContentPreview(key: String?, payload: ContentPreview): ApiResponse<Unit> {
        val response = executeRequest { secondaryApi.saveContentPreview(buildHeaders(it), key, payload) }
        if (response.isSuccess()) {
            AppPreferences.invalidate(DataType.Cookbooks)
        }
        return response
    }

    suspend fun createRecipe(payload: RecipeInformation): ApiResponse<ARecipeCreateResponse> {
        // Sent as its request type: the app's Gson writes only exposed fields.
        val response = executeRequest {
            primaryApi.sendRecipe(buildHeaders(it), with(payload) {
                ARecipeInformationOut(basic.title, basic.imageId, basic.preparationTime, basic.cookingTime, basic.servingsCount,
                    basic.categoryId, basic.description, ArrayList(basic.ingredientsGroups.map { AIngredientsGroup(it.name, it.ingredients) }),
                    ArrayList(basic.preparationSteps.map { APreparationStep(it.description, it.imageId) }),
                    additional.tagsIds, additional.kitchenTools, additional.blogUrl, additional.videoUrl, additional.competitionsIds)
            })
        }
        // The poll result is never checked: the creation response with the new id is returned
        // whether or not the recipe became readable within ten tries.
        if (response.isSuccess()) {
            // Polls the backend up to 10 times for the created recipe
            ApiHelper.pollUntil(
                10,
                RecipeContentLambda(this, response),
                { it.isSuccess() }
            )
        }
        return response
    }

    suspend fun addItems(listId: Long, items: ArrayList<Long>): ApiResponse<ListUpdateResponse> {
        val response = executeRequest { primaryApi.addListItems(buildHeaders(it), listId, items) }
        // Rebuilds the response so that data is non-null only on success, while any cause is
        // carried over.
        return ApiResponse(
            if (response.isSuccess()) response.data!! else null,
            response.cause
        )
    }

    suspend fun fetchShoppingLists(): ApiResponse<AShoppingListsResponse> {
        // Passing null as onRefreshTokenExpired means a failed token refresh here shows no forced
        // sign-out notice.
        val response = executeRequest(true, null) { primaryApi.getShoppingLists(buildHeaders(it)) }
        if (response.isSuccess()) {
            AppPreferences.saveShoppingLists(response.data!!.items)
        }
        return response
    }

    suspend fun loadUserCookbooks(userId: Long, page: Int, pageSize: Int): ApiResponse<AUserCookbooksResponse> {
        val response = executeRequest {
            primaryApi.getUserCookbooks(buildHeaders(it), userId, page, pageSize)
        }
        // Another user's cookbooks are returned but never cached, so the local store only holds
        // the signed-in user's own cookbooks.
        if (response.isSuccess() && userSession.isCurrentUser(userId)) {
            AppPreferences.saveCookbooks(response.data!!.total)
        }
        return response
    }

    /**
     * block gets the current access token (or null) and must only build the Call; the call runs
     * on Dispatchers.IO. A failed reply becomes a ServerException with its HTTP code. With
     * refreshTokenEnabled a 401 refreshes the token and repeats the request (see
     * RetryOnUnauthorizedLambda); calls made while the session mutex is held pass false.
     */
    suspend fun <T> executeRequest(
        refreshTokenEnabled: Boolean = true,
        onRefreshTokenExpired: (suspend () -> Unit)? = unauthorizedHandler,
        block: (String?) -> Call<out T>
    ): ApiResponse<T> =
        withContext(Dispatchers.IO, RetryOnUnauthorizedLambda(this, block, refreshTokenEnabled, onRefreshTokenExpired))

    /**
     * Runs block with token refresh and the default handler, for callers that pass only a
     * request object.
     */
    suspend fun <T> executeRequest(block: (String?) -> Call<out T>): ApiResponse<T> =
        executeRequest(true, unauthorizedHandler, block)

    suspend fun updateCookbook(cookbook: Cookbook, userId: Long): ApiResponse<Unit> {
        val response = executeRequest { primaryApi.updateCookbook(buildHeaders(it), cookbook) }
        // The cache is flagged as modified only for the current user's cookbooks, and only after a
        // successful update.
        if (response.isSuccess() && userSession.isCurrentUser(userId)) {
            AppPreferences.invalidate(DataType.Cookbooks)
        }
        return response
    }

    /**
     * Sends item changes of one list (new items have a null id) and returns the items the server
     * added or changed.
     */
    suspend fun modifyItems(
        listId: Long,
        items: List<AShoppingListItemModification>,
        onUnauthorized: (suspend () -> Unit)? = unauthorizedHandler
    ): ApiResponse<List<AShoppingListItem>> {
        val response = executeRequest(true, onUnauthorized) {
            primaryApi.modifyListItems(buildHeaders(it), listId, items)
        }
        return ApiResponse(if (response.isSuccess()) response.data!!.items else null, response.cause)
    }

    suspend fun removeItems(
        listId: Long,
        items: List<Long>,
        onUnauthorized: (suspend () -> Unit)?
    ): ApiResponse<EmptyReleasable> {
        val response = executeRequest(true, onUnauthorized) {
            primaryApi.removeListItems(buildHeaders(it), listId, items)
        }
        // On success the body is replaced by a new EmptyReleasable, so the caller gets an empty
        // object rather than the server's body.
        val result = if (response.isSuccess()) {
            response.data!!
            EmptyReleasable()
        } else {
            null
        }
        return ApiResponse(
            result,
            response.cause
        )
    }

    suspend fun uploadFile(
        context: UploadContext,
        resolver: ContentResolver,
        uri: Uri,
        onProgress: (Int) -> Unit
    ): ApiResponse<AUploadResult> {
        val fileInfo = BackendUtils.queryFileMetadata(uri, resolver)
        Timber.d("Start file upload $uri, context $context, $fileInfo")
        val fileName = fileInfo.fileName
        // A missing or blank file name returns IllegalArgumentException at once, without any
        // network call.
        val response: ApiResponse<AUploadResult> = if (fileName == null || fileName.isBlank()) {
            ApiResponse(null, IllegalArgumentException("Filename is null or blank"))
        } else {
            executeRequest(block = UploadApiLambda(this, context, fileInfo, resolver, uri, onProgress))
        }
        // The two-second wait runs after every outcome, including the blank-name failure, before
        // the response is returned.
        delay(2000L)
        return response
    }
}
