/*
 * Acts as the app's single entry point to its backends. Once initialize has wired up the HTTP
 * clients, the API clients, the local store and the in-memory paging databases, the object exposes
 * suspend calls that each forward to one of those collaborators and reshape the result. Nearly
 * every call follows one pattern: run a request, then on success turn the payload into a model or
 * the marker Done, otherwise pass null plus the failure cause in a new ApiResponse. The lateinit
 * fields are assigned only in initialize, so it must run first, once, on the main thread. After
 * that, ensureInstalled starts the background install sync. The paging getters hand out
 * ItemsDatabase wrappers, and the removal calls later find those wrappers' sources again by index.
 */
package pl.obsalix.backend

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import inspiration.InspirationParams
import recipesearch.RecipeSearchParams
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import config.DetectionApiClient
import config.Environment as DetectionEnvironment
import config.EnvironmentConfiguration as DetectionConfiguration
import app.recipe.model.RecipeSection
import app.status.DetectionTaskDetails
import content.ContentKind
import app.recipe.filter.RecipeFilter
import pl.obsalix.backend.inmemory.findFilter
import network.AuthHeaderInterceptor
import network.HttpClientProvider
import network.NetworkConfig
import network.UserAgentInterceptor
import java.io.File
import java.lang.ref.WeakReference
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.AppLogger
import model.Done
import okhttp3.Cache
import okhttp3.Credentials
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import pl.obsalix.backend.api.LegacyEnvironment as ApiEnvironment
import pl.obsalix.backend.api.ApiEnvironment as DingEnvironment
import pl.obsalix.backend.api.ApiResponse
import app.functions.SwitchLambda
import androidx.lifecycle.k1_2
import app.shopping.ShoppingData
import pl.obsalix.backend.api.ItemActionCallback
import pl.obsalix.backend.api.PlanerItemCallback
import pl.obsalix.backend.api.CommentCallback
import pl.obsalix.backend.api.pojo.content.recipe.create.APreProcessRecipeResponse
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem
import pl.obsalix.backend.pojo.filter.Filter
import profile.ProfileSummary
import recipe.PreProcessRecipeResponse
import pl.obsalix.backend.api.ModificationCallback
import retrofit2.Call
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.EnvironmentConfiguration
import pl.obsalix.backend.api.ShoppingPaperApiClient
import pl.obsalix.backend.api.TimeoutConfiguration
import pl.obsalix.backend.api.ocr.OcrApiClient
import pl.obsalix.backend.api.ocr.OcrConfiguration
import pl.obsalix.backend.api.ocr.OcrEnvironment
import pl.obsalix.backend.api.pojo.ApiHelper
import pl.obsalix.backend.api.pojo.EmptyReleasable
import pl.obsalix.backend.inmemory.InMemoryBackend
import pl.obsalix.backend.inmemory.database.InMemoryDatabase
import pl.obsalix.backend.paging.DatabasePagingSource
import pl.obsalix.backend.paging.LocalIdHolder
import pl.obsalix.backend.paging.PagedList
import pl.obsalix.backend.paging.comment.CommentPagingSource
import pl.obsalix.backend.paging.cookbook.CookbookSaveLambda
import pl.obsalix.backend.paging.cookbook.SingleCookbookFetcher
import pl.obsalix.backend.paging.cookbook.UserCookbookSaveLambda
import pl.obsalix.backend.paging.cookbook.CookbookPagingSource
import pl.obsalix.backend.paging.cookbook.CookbookParams
import pl.obsalix.backend.paging.cookbook.CookbookSearchSource
import pl.obsalix.backend.paging.cookbook.CookbookStorePagingSource
import pl.obsalix.backend.paging.cookbook.UserCookbookPagingSource
import pl.obsalix.backend.paging.preview.CollectionPagingSource
import pl.obsalix.backend.paging.recipe.RecipePagingSource
import pl.obsalix.backend.pojo.ArticleCategory
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.RecipeCategory
import pl.obsalix.backend.pojo.content.recipe.create.BasicRecipeInformation
import pl.obsalix.backend.pojo.content.recipe.create.RecipeInformation
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.database.ItemsDatabase
import pl.obsalix.backend.pojo.database.StatefulItemsDatabase
import pl.obsalix.backend.pojo.ocr.OcrTaskDetails
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.backend.pojo.search.SearchParameters
import pl.obsalix.backend.pojo.shopping.ShoppingList
import pl.obsalix.backend.pojo.upload.UploadContext
import pl.obsalix.backend.store.AppStore
import pl.obsalix.backend.store.shopping.DShoppingList
import pl.obsalix.backend.user.UserAuthRepository
import pl.obsalix.backend.utils.TraceUtils.ensureMainThread
import pl.obsalix.backend.utils.BackendUtils.mapResult as mapData
import pl.obsalix.backend.utils.BackendUtils.queryFileMetadata as readFileData
import pl.obsalix.backend.utils.runInTxIO as runInStore
import pl.obsalix.smaker.R
import pl.obsalix.smaker.SmakerApplication
import recipe.CreatedRecipe
import app.recipe.paging.PagingParams
import shopping.list.ShoppingListItem
import social.LikeState
import app.widget2.WidgetRecipe
import ui.callbacks.UploadProgressListener

object SmakerService {

    /**
     * Loads the native library when the object is first accessed, because getNativeKey1 and
     * getNativeKey2 are external and are resolved from it; if the library cannot be loaded, that
     * first access fails with an error.
     */
    init {
        System.loadLibrary("keys")
    }

    /**
     * Coroutine scope for the background work started by ensureInstalled and refreshUserData.
     */
    val scope = ServiceCoroutineScope()
    val installProgress = MutableLiveData(0)
    /**
     * Lifecycle state: NOT_INITIALIZED until initialize finishes, then NOT_INSTALLED, then
     * INSTALLING while the ensureInstalled sync runs, then INSTALLED, or back to NOT_INSTALLED if
     * that sync throws; initialize and ensureInstalled both check for the main thread before reading it.
     */
    var installState: State = State(InstallState.NOT_INITIALIZED)
    lateinit var appContext: SmakerApplication
    /**
     * Used by almost every suspend call below; it is assigned once in initialize, so any access
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var api: BackendApi
    private lateinit var dingApi: ShoppingPaperApiClient
    private lateinit var ocrApi: OcrApiClient
    lateinit var objectBox: AppStore
    lateinit var remoteConfig: AppRemoteConfig
    private lateinit var detectionApi: DetectionApiClient
    @get:JvmName("imagePicassoValue")
    lateinit var imagePicasso: Picasso
    lateinit var myAccount: UserAuthRepository
    /**
     * Holds the registries of paging sources, such as articlePages, cookbookStore or previewPages,
     * whose instances the removal calls look up by database index.
     */
    lateinit var databases: InMemoryDatabase
    lateinit var inMemoryData: InMemoryBackend
    @get:JvmName("requiredInstallFeaturesValue")
    lateinit var requiredInstallFeatures: DataSynchronizer
    var contextRef: WeakReference<Context>? = null
    val instance: SmakerService
        get() = this
    val preferences: AppPreferences
        get() = AppPreferences
    var voiceAssistantStateContext: String by AppPreferences::voiceAssistantStateContext

    @JvmStatic
    fun createItemsDatabase(category: ArticleCategory, databaseId: Int?): ItemsDatabase {
        // Builds a paging source from the article registry keyed by the category, passes
        // databaseId through unchanged and wraps the result; the other database getters below
        // follow the same shape with their own registry and key.
        val source = InMemoryDatabase.resolvePage(databases.articlePages, InspirationParams(category), databaseId)
        return ItemsDatabase(source)
    }

    @JvmStatic
    fun createCategoryDatabase(
        category: RecipeCategory,
        onlyWithPhoto: Boolean,
        filters: List<*>,
        databaseId: Int?
    ): ItemsDatabase {
        val source = InMemoryDatabase.resolvePage(
            databases.categoryRecipePages,
            RecipeSearchParams(category, onlyWithPhoto, filters),
            databaseId
        )
        return ItemsDatabase(source)
    }

    @JvmStatic
    fun cookbookPagingSource(cookbook: Cookbook, query: String?, databaseId: Int?): ItemsDatabase {
        // Local cookbooks are served from the on-device cookbook store with a Unit key, so the
        // query is ignored for them; remote cookbooks go through the search registry keyed by both
        // cookbook and query.
        if (cookbook.isLocal) {
            val source = InMemoryDatabase.resolvePage(databases.cookbookStore, Unit, databaseId)
            return ItemsDatabase(source)
        }
        val source = InMemoryDatabase.resolvePage(
            databases.cookbookSearch,
            CookbookParams(cookbook, query),
            databaseId
        )
        return ItemsDatabase(source)
    }

    @JvmStatic
    fun recipePreviewPagingSource(onlyWithPhoto: Boolean, filters: List<*>, databaseId: Int?): ItemsDatabase {
        val source = InMemoryDatabase.resolvePage(
            databases.filteredRecipePages,
            PagingParams(onlyWithPhoto, filters),
            databaseId
        )
        return ItemsDatabase(source)
    }

    @JvmStatic
    fun getUserRecipesDatabase(databaseId: Int?): ItemsDatabase {
        val source = InMemoryDatabase.resolvePage(databases.recipePages, myAccount.getUserId(), databaseId)
        return ItemsDatabase(source)
    }

    @JvmStatic
    fun searchPagingSource(query: SearchParameters, databaseId: Int?): ItemsDatabase {
        // The search parameters object itself serves as the registry key.
        val source = InMemoryDatabase.resolvePage(databases.searchResults, query, databaseId)
        return ItemsDatabase(source)
    }

    @JvmStatic
    fun getRequiredInstallFeatures(): DataSynchronizer = requiredInstallFeatures

    @JvmStatic
    fun isTrackingDisabled(): Boolean {
        return !AppPreferences.isAddRecipeTutorialShowed
    }

    @JvmStatic
    fun ensureInstalled() {
        // Must run on the main thread and after initialize; the check throws IllegalStateException
        // with a hint when initialize has not run yet.
        ensureMainThread()
        check(installState.type != InstallState.NOT_INITIALIZED) {
            "Service needs to be initialized first. Have you called init() before ?"
        }
        // Only NOT_INSTALLED starts work, so calls made while the state is INSTALLING do nothing
        // and no second load is launched.
        if (installState.type == InstallState.NOT_INSTALLED) {
            AppLogger.info("Installation start, current state $installState")
            installState = State(InstallState.INSTALLING)
            // If the sync throws, the handler puts the state back to NOT_INSTALLED, so the
            // next ensureInstalled call tries again; on success SyncInitializer sets INSTALLED.
            scope.launch(CoroutineErrorHandler(CoroutineExceptionHandler)) {
                with(SyncInitializer) { execute() }
            }
        }
    }

    @JvmStatic
    fun isUserSignedIn(): Boolean {
        return myAccount.isSignedIn()
    }

    @JvmStatic
    fun refreshUserData() {
        // Fire-and-forget: the caller does not wait, and this launch has no exception handler. It
        // runs as the profile callback given to UserAuthRepository and after a successful
        // resendVerificationEmail or unfollowUser.
        scope.launch {
            myAccount.updateProfile()
        }
    }

    suspend fun refreshNotificationCount() = RefreshNotificationCount().refresh()

    // Marks one notification of the list as read.
    suspend fun markNotificationAsRead(notificationId: Long): ApiResponse<Unit> =
        api.executeRequest { api.primaryApi.markNotificationAsRead(api.buildHeaders(it), notificationId) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun createPagingSource(database: ItemsDatabase): DatabasePagingSource<LocalIdHolder> {
        // Each call creates a new DatabasePagingSource around the source held by an ItemsDatabase
        // from the getters above.
        return DatabasePagingSource(database.source as PagedList<LocalIdHolder, *>)
    }

    @JvmStatic
    fun getImagePicasso(): Picasso {
        return imagePicasso
    }

    // Gives access to the in-memory cache of the home feed (categories, filters and the first
    // pages of latest, occasional and article previews and of the shopping papers).
    fun repository(): SmakerService = this

    val cache: InMemoryBackend
        get() = inMemoryData

    // The occasional-content list; databaseId finds a live one again, null makes a new one.
    @JvmStatic
    fun contentPagingSource(databaseId: Int?): ItemsDatabase =
        ItemsDatabase(InMemoryDatabase.resolvePage(databases.searchPagesAlt, Unit, databaseId))

    @JvmStatic
    fun isReady(): Boolean = installState.type == InstallState.INSTALLED

    // Syncs the shopping lists with the backend and schedules the periodic sync.
    suspend fun sync() = objectBox.syncAndSchedule()

    suspend fun loadShoppingListsLive(): ApiResponse<LiveData<List<ShoppingList>>> {
        val result = objectBox.shoppingStore.syncLists()
        // On success the store returns LiveData of stored entities, and each emission is converted
        // to ShoppingList models and copied into a new list; on failure the LiveData is null and
        // only the cause is passed on.
        val liveData = if (result.isSuccess()) {
            @Suppress("UNCHECKED_CAST")
            (result.obj!! as LiveData<List<DShoppingList>>)
                .map { lists -> lists.map { it.toShoppingList() } }
                .map { lists -> lists.toList() }
        } else {
            null
        }
        return ApiResponse(liveData, result.cause)
    }

    suspend fun loadPreparationTimes() =
        refreshPreparationTimes(RecipeFilter.PREPARATION_TIME).mapData { SwitchLambda(26).invoke(it) as Filter }

    // A user's profile summary (the signed-in user's own profile for their id).
    suspend fun fetchRecipeDetails(userId: Long) =
        api.executeRequest(block = ItemActionCallback(7, userId, api)).mapData { SwitchLambda(21).invoke(it) as ProfileSummary }

    // A recipe of the user as the add-recipe screens edit it.
    suspend fun fetchCookbookDetails(recipeId: Long) =
        api.executeRequest(block = ItemActionCallback(11, recipeId, api)).mapData { SwitchLambda(29).invoke(it) }

    // The first shopping papers (leaflets) of the home feed.
    suspend fun fetchDingDetection() =
        dingApi.fetchShoppingGarreLix(6).mapData { SwitchLambda(28).invoke(it) as ShoppingData }

    suspend fun fetchOcrTaskDetails(category: RecipeSection, jobId: Int): ApiResponse<OcrTaskDetails> {
        val result = ocrApi.fetchTaskDetails(jobId)
        // The category is not part of the request; it is only passed into the conversion of the
        // fetched details.
        val details = if (result.isSuccess()) result.obj!!.toOcrTaskDetails(category) else null
        return ApiResponse(details, result.cause)
    }

    fun initialize(
        context: SmakerApplication,
        timeoutConfiguration: TimeoutConfiguration,
        environmentConfiguration: EnvironmentConfiguration,
        ocrConfiguration: OcrConfiguration,
        userPlaceApiConfiguration: DetectionConfiguration
    ) {
        // Both HTTP client factories share this connect timeout and differ only in read timeout
        // and logging level.
        val environment = timeoutConfiguration.environment
        val connectTimeout = timeoutConfiguration.connectTimeoutSeconds
        // Main thread only, and only once: a second call throws here before any field is touched,
        // because installState leaves NOT_INITIALIZED only at the very end.
        ensureMainThread()
        if (installState.type != InstallState.NOT_INITIALIZED) {
            throw IllegalStateException("Service already initialized. Multiple call not allowed")
        }
        appContext = context
        val defaultClient = HttpClientProvider(
            context,
            NetworkConfig(timeoutConfiguration.readTimeoutSeconds, connectTimeout, HttpLoggingInterceptor.Level.BODY)
        )
        // The upload client uses uploadReadTimeout and logs headers only, so multipart image
        // bodies are not written to the log the way BODY level would write them.
        val uploadClient = HttpClientProvider(
            appContext,
            NetworkConfig(timeoutConfiguration.uploadReadTimeoutSeconds, connectTimeout, HttpLoggingInterceptor.Level.HEADERS)
        )
        // production uses the first native key, every other environment the second one
        val nativeKey = when (environment) {
            ApiEnvironment.Prod -> getNativeKey1()
            ApiEnvironment.Beta, ApiEnvironment.Itg, ApiEnvironment.ItgOld -> getNativeKey2()
        }
        // Each backend has its own environment setting, so the main API, the shopping-paper API,
        // OCR and detection can point at different environments in one build; each base URL comes
        // from a string resource.
        val apiBase = appContext.getString(
            when (environment) {
                ApiEnvironment.Prod -> R.string.smaker_api_prod_url
                ApiEnvironment.Beta -> R.string.smaker_api_beta_url
                ApiEnvironment.Itg -> R.string.smaker_api_itg_url
                ApiEnvironment.ItgOld -> R.string.smaker_api_itg_old_url
            }
        )
        val dgBase = appContext.getString(
            when (environmentConfiguration.environment) {
                DingEnvironment.Prod -> R.string.ding_api_prod_url
                DingEnvironment.Beta -> R.string.ding_api_beta_url
                DingEnvironment.Itg -> R.string.ding_api_itg_url
            }
        )
        val ocrBase = appContext.getString(
            when (ocrConfiguration.environment) {
                OcrEnvironment.Prod -> R.string.smaker_ocr_api_prod_url
                OcrEnvironment.Itg -> R.string.smaker_ocr_api_itg_url
            }
        )
        val ldBase = appContext.getString(
            when (userPlaceApiConfiguration.environment) {
                DetectionEnvironment.Prod -> R.string.smaker_detection_api_prod_url
                DetectionEnvironment.Beta -> R.string.smaker_detection_api_beta_url
            }
        )
        // Signing out cancels the shopping sync; signing in loads the user's data.
        myAccount = UserAuthRepository(appContext, CancelSyncJob, LoadAllDataLauncher)
        // BackendApi needs the account repository, and the repository needs the API back, so
        // myAccount is built first and its api field is set just after the API clients.
        api = BackendApi(defaultClient, uploadClient, nativeKey, apiBase, myAccount, this)
        // The shopping-paper client uses only the default client, while the OCR and detection
        // clients also get the upload client for their multipart uploads.
        dingApi = ShoppingPaperApiClient(defaultClient, dgBase)
        ocrApi = OcrApiClient(defaultClient, uploadClient, ocrBase)
        detectionApi = DetectionApiClient(defaultClient, uploadClient, ldBase)
        myAccount.api = api
        remoteConfig = AppRemoteConfig()
        // Construction order matters: the store needs the API and the remote config, the in-memory
        // databases need the store, and the in-memory backend needs those databases.
        objectBox = AppStore(appContext, api, remoteConfig)
        databases = InMemoryDatabase(api, objectBox, myAccount)
        inMemoryData = InMemoryBackend(api, dingApi, databases)
        // Host of the main API URL; the !! throws if the string resource does not parse to a URL
        // with a host, which leaves the state at NOT_INITIALIZED.
        val domain = Uri.parse(apiBase).host!!
        // Builds a separate OkHttp client used only by Picasso for image loading, with its own
        // cache, a user agent interceptor and an auth header interceptor.
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.cache(Cache(File(appContext.cacheDir, "smaker-picasso-cache"), 50L * 1024 * 1024))
        clientBuilder.addInterceptor(UserAgentInterceptor())
        // Credentials.basic builds a Basic authorization header value from the user name and
        // password.
        val credentials = Credentials.basic("api", "YOUR_API_PASSWORD")
        // The interceptor receives the API host together with the native key and those
        // credentials.
        clientBuilder.addInterceptor(AuthHeaderInterceptor(domain, nativeKey, credentials))
        val client = clientBuilder.build()
        imagePicasso = Picasso.Builder(appContext)
            .downloader(OkHttp3Downloader(client))
            .build()
        // Set last, so a throw anywhere above keeps the state at NOT_INITIALIZED and initialize
        // can be called again.
        installState = State(InstallState.NOT_INSTALLED)
    }

    suspend fun isUsernameTaken(text: String): ApiResponse<Boolean> {
        val result = api.executeRequest { api.service.isUsernameExists(text) }
        // The Boolean carried is the response's exists field, taken unchanged.
        val exists = if (result.isSuccess()) result.obj!!.exists else null
        return ApiResponse(exists, result.cause)
    }

    suspend fun resendVerificationEmail(): ApiResponse<Done> {
        val result = api.executeRequest { api.service.verifyEmail() }
        // On success the profile refresh is only launched, not awaited, so Done can reach the
        // caller before the profile has reloaded.
        val data = if (result.isSuccess()) {
            result.obj!!.let {
                refreshUserData()
                Done
            }
        } else {
            null
        }
        return ApiResponse(data, result.cause)
    }

    suspend fun unfollowUser(followId: Long): ApiResponse<Done> {
        val result = api.executeRequest { api.service.unfollowUser(followId) }
        // Same flow as resendVerificationEmail: a successful unfollow launches a background profile refresh
        // before returning Done.
        val data = if (result.isSuccess()) {
            result.obj!!.let {
                refreshUserData()
                Done
            }
        } else {
            null
        }
        return ApiResponse(data, result.cause)
    }

    // Sends the basic information of a new recipe; the answer holds the tags and competitions the
    // next step offers.
    suspend fun createRecipe(recipeInformation: BasicRecipeInformation) =
        api.executeRequest { k1_2(17, api, recipeInformation)(it) as Call<APreProcessRecipeResponse> }
            .mapData { SwitchLambda(24).invoke(it) as PreProcessRecipeResponse }

    suspend fun removeCookbook(cookbook: Cookbook): ApiResponse<Done> {
        // Rejections come back as error responses without any request: a local cookbook gives
        // IllegalArgumentException, and a signed-out user gives IllegalStateException. The sign-in
        // check runs before getUserId is read for the delete call.
        if (cookbook.isLocal) {
            return ApiResponse(null, IllegalArgumentException("Local cookbook can't be removed"))
        }
        if (!myAccount.isSignedIn()) {
            return ApiResponse(null, IllegalStateException("Only signed in user can remove cookbooks"))
        }
        val client = api
        val userId = myAccount.getUserId()!!
        val result = client.updateCookbook(cookbook, userId)
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun updateAvatar(avatarId: String?): ApiResponse<Done> {
        @Suppress("UNCHECKED_CAST")
        val result = api.executeRequest { ModificationCallback(api, avatarId, 0)(it) as Call<Unit> }
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun copyCookbook(cookbookId: Long): ApiResponse<Done> {
        val result = api.executeRequest { api.service.copyCookbook(api.buildHeaders(it), cookbookId) }
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun removeCookbookPages(cookbook: Cookbook, dbIndex: Int): ApiResponse<Done> {
        if (cookbook.isLocal) {
            return ApiResponse(null, IllegalArgumentException("Local cookbook can't be removed"))
        }
        // Looks the index up in three registries and uses the first one that holds a source, in
        // this order: cookbook pages, previews, user cookbook pages. The casts run before the try,
        // so an entry of another type throws ClassCastException to the caller instead of returning
        // an error response.
        val cookbookDb = databases.cookbookPages.findSource(dbIndex) as CookbookPagingSource?
        val previewsDb = databases.previewPages.findSource(dbIndex) as CollectionPagingSource?
        val pagingDb = databases.cookbookTitles.findSource(dbIndex) as UserCookbookPagingSource?
        val cookbooks = listOf(cookbook)
        val result = try {
            if (cookbookDb != null) {
                // Removal goes through the shared SingleCookbookFetcher with the source's own owner
                // id and api, plus a lambda that removes the cookbooks from that source's items.
                SingleCookbookFetcher().fetchOne(cookbookDb.ownerId, cookbookDb.apiService, cookbooks, CookbookSaveLambda(cookbookDb, cookbooks)::invoke)
            } else if (previewsDb != null) {
                previewsDb.remove(cookbooks)
            } else {
                // An index with no matching source becomes an IllegalArgumentException, which is
                // caught below and returned as an error response.
                if (pagingDb == null) {
                    throw IllegalArgumentException("No database for selected id or operation not supported")
                }
                SingleCookbookFetcher().fetchOne(pagingDb.cookbookId, pagingDb.api, cookbooks, UserCookbookSaveLambda(pagingDb, cookbooks)::invoke)
            }
            // Any throw inside the try, including one from the removal itself, turns into an error
            // response; on success the payload is replaced by Done.
            ApiResponse.success(EmptyReleasable())
        } catch (ex: Throwable) {
            ApiResponse.error(ex)
        }
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun removeItemsFromCookbooks(
        recipes: Collection<ContentPreview>,
        dbIds: ArrayList<Int>
    ): ApiResponse<Done> {
        val result = try {
            // Each id is looked up first among cookbook-store sources, then among cookbook-search
            // sources, and saveItems is called on whichever exists. The loop stops at the first id
            // with no source or at the first throw, so earlier ids have already been handled when
            // an error is returned. An empty dbIds list does nothing and returns Done.
            for (dbId in dbIds) {
                val storePage = databases.cookbookStore.findSource(dbId) as CookbookStorePagingSource?
                val searchPage = databases.cookbookSearch.findSource(dbId) as CookbookSearchSource?
                if (storePage != null) {
                    storePage.saveItems(recipes)
                } else {
                    if (searchPage == null) {
                        throw IllegalArgumentException("No database for selected id or operation not supported")
                    }
                    searchPage.saveItems(recipes)
                }
            }
            ApiResponse.success(EmptyReleasable())
        } catch (ex: Throwable) {
            ApiResponse.error(ex)
        }
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun removeRecipeFromCookbook(recipe: RecipePreview, dbIndex: Int): ApiResponse<Done> {
        // For the same index, recipe page sources take precedence over preview sources. If neither
        // exists, the IllegalArgumentException is returned as an error response, but a wrong-type
        // entry throws from the cast before the try.
        val cookbookDb = databases.recipePages.findSource(dbIndex) as RecipePagingSource?
        val previewsDb = databases.previewPages.findSource(dbIndex) as CollectionPagingSource?
        val recipes = listOf(recipe)
        val result = try {
            if (cookbookDb != null) {
                cookbookDb.remove(recipes)
            } else {
                if (previewsDb == null) {
                    throw IllegalArgumentException("No database for selected id or operation not supported")
                }
                previewsDb.remove(recipes)
            }
            ApiResponse.success(EmptyReleasable())
        } catch (ex: Throwable) {
            ApiResponse.error(ex)
        }
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun planContent(identifier: ContentIdentifier, date: LocalDateTime): ApiResponse<Done> {
        // Always an add: it passes false for the delete flag and no new date to addToMealPlan.
        val client = api
        val contentId = identifier.id
        val result = client.executeRequest { client.service.addToMealPlan(contentId, date, false, null) }
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun loadCommentsPage(paging: StatefulItemsDatabase, commentId: Long): ApiResponse<Done> {
        return try {
            // Only comment paging sources are accepted, and the comment id goes straight to
            // deleteComment on that source. Any other source type, and any failure of
            // deleteComment, comes back as an error response.
            val commentsDatabase = paging.source
            if (commentsDatabase !is CommentPagingSource) {
                throw IllegalArgumentException("Only CommentPagingSource supported")
            }
            commentsDatabase.deleteComment(commentId)
            ApiResponse.success(Done)
        } catch (ex: Throwable) {
            ApiResponse.error(ex)
        }
    }

    suspend fun updateSchedule(
        identifier: ContentIdentifier,
        date: LocalDateTime,
        isDelete: Boolean,
        newDate: LocalDateTime?
    ): ApiResponse<Done> {
        val client = api
        val contentId = identifier.id
        // Adds a planner item for the content, with the reminder flag and reminder date.
        val result = client.executeRequest(block = PlanerItemCallback(client, contentId, date, isDelete, newDate))
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun updateUserProfile(contentId: Long, hints: ContentKind): ApiResponse<Done> {
        val result = api.executeRequest { api.service.like(contentId, hints.apiName) }
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun saveContent(cookbookId: Long, preview: ContentPreview): ApiResponse<Done> {
        val result = api.executeRequest { api.service.addToCookbook(cookbookId, preview) }
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun setFollowState(userId: Long, followed: Boolean): ApiResponse<Done> {
        val result = api.executeRequest { api.service.setFollow(userId, followed) }
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun addToCookbookStore(preview: ContentPreview): ApiResponse<Done> {
        val cookbookStore = objectBox.cookbookStore
        // The write runs through runInStore on the cookbook store's own store; whatever runInStore
        // returns is discarded, and Done with no cause is reported.
        runInStore(cookbookStore.boxStore) {
            cookbookStore.save(preview)
        }
        return ApiResponse(Done, null)
    }

    suspend fun logout() {
        // Clears the session first, then resets both cached counters to -1, the same values that
        // the sign-out callback in initialize writes.
        myAccount.clearSession(false)
        AppPreferences.apply {
            shoppingListsCountHint = -1
            myCookbooksCountHint = -1
        }
    }

    suspend fun uploadDetectionImage(file: Uri): ApiResponse<DetectionTaskDetails> {
        val client = detectionApi
        val contentResolver = appContext.contentResolver
        // This progress callback ignores its value, so the detection upload reports no progress.
        val onProgress = { _: Int -> }
        val fileData = readFileData(file, contentResolver)
        AppLogger.debug("Start file upload URI = $file, fileData = $fileData")
        val fileName = fileData.fileName
        // Name, MIME type and size come from the content resolver; a null or blank file name
        // returns an IllegalArgumentException response and no upload happens.
        val result = if (fileName != null && !fileName.isBlank()) {
            // Sends the file as the multipart part named image together with the auth header map,
            // streaming it from the content resolver through ProgressRequestBody.
            ApiHelper.awaitCall(
                client.uploadService.upload(
                    mapOf("X-AUTH-TOKEN" to "YOUR_DETECTION_AUTH_TOKEN"),
                    MultipartBody.Part.createFormData(
                        "image",
                        fileName,
                        UploadProgressListener(fileData.mimeType, fileData.size, contentResolver, file, onProgress)
                    )
                )
            )
        } else {
            ApiResponse(null, IllegalArgumentException("Filename is null or blank"))
        }
        // build turns the response into DetectionTaskDetails, and only on success.
        val details = if (result.isSuccess()) result.obj!!.build() else null
        return ApiResponse(details, result.cause)
    }

    suspend fun renameCookbook(cookbook: Cookbook, title: String): ApiResponse<Done> {
        // Local cookbooks are refused before any request is made.
        if (cookbook.isLocal) {
            return ApiResponse(null, IllegalArgumentException("The title of the local cookbook cannot be changed"))
        }
        val result = api.executeRequest { api.service.renameCookbook(cookbook, title) }
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun uploadOcrImage(
        category: RecipeSection,
        file: Uri,
        width: Int,
        height: Int
    ): ApiResponse<OcrTaskDetails> {
        val client = ocrApi
        val contentResolver = appContext.contentResolver
        val onProgress = { _: Int -> }
        val fileData = readFileData(file, contentResolver)
        AppLogger.debug("Start file upload URI = $file, width = $width, height = $height, fileData = $fileData")
        val fileName = fileData.fileName
        // Same flow as uploadDetectionImage, except that the part is named file, width and height
        // are sent next to it and no auth header map is passed.
        val result = if (fileName != null && !fileName.isBlank()) {
            ApiHelper.awaitCall(
                client.secondaryApi.uploadOcr(
                    MultipartBody.Part.createFormData(
                        "file",
                        fileName,
                        UploadProgressListener(fileData.mimeType, fileData.size, contentResolver, file, onProgress)
                    ),
                    width,
                    height
                )
            )
        } else {
            ApiResponse(null, IllegalArgumentException("Filename is null or blank"))
        }
        // The category is used only when converting the result.
        val details = if (result.isSuccess()) result.obj!!.toOcrTaskDetails(category) else null
        return ApiResponse(details, result.cause)
    }

    suspend fun updateShoppingListItem(listId: Long, item: ShoppingListItem, text: String): ApiResponse<Done> {
        // Goes to the local shopping store rather than the API; addItem receives the list id, the
        // item and the new text.
        val result = objectBox.shoppingStore.addItem(listId, item, text)
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun fetchOcrTask(jobId: Int): ApiResponse<Done> {
        val result = ocrApi.fetchTask(jobId)
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun updateShoppingListName(listId: Long, name: String): ApiResponse<Done> {
        val result = objectBox.shoppingStore.renameListItem(listId, name)
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun updateMealPlan(
        recipeId: Long,
        date: LocalDateTime,
        isDelete: Boolean?,
        newDate: LocalDateTime?
    ): ApiResponse<Done> {
        // Updates the planner item with this id: its date, reminder flag and reminder date.
        val result = api.executeRequest(block = CommentCallback(api, recipeId, date, isDelete, newDate))
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun unfollowAccount(followId: Long): ApiResponse<Done> {
        // Deletes the planner item with this id (its only caller is the planner's delete swipe).
        val result = api.executeRequest(block = ItemActionCallback(5, followId, api))
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun resetPassword(email: String): ApiResponse<Done> {
        val result = api.executeRequest { api.service.resetPassword(email) }
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun loadComments(
        paging: StatefulItemsDatabase,
        text: String,
        attachments: List<String>?,
        commentId: Long?
    ): ApiResponse<Done> {
        return try {
            // Posts a comment through the comment paging source, with commentId passed along with
            // the text and attachments; commentId may be null. Any other source type is returned
            // as an IllegalArgumentException error response.
            val commentsDatabase = paging.source
            if (commentsDatabase !is CommentPagingSource) {
                throw IllegalArgumentException("Only CommentPagingSource supported")
            }
            commentsDatabase.postComment(text, attachments, commentId)
            ApiResponse.success(Done)
        } catch (ex: Throwable) {
            ApiResponse.error(ex)
        }
    }

    suspend fun updateRecipe(recipeId: Long, recipeInformation: RecipeInformation): ApiResponse<Done> {
        val result = api.executeRequest { api.service.updateRecipe(recipeId, recipeInformation) }
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun editContent(contentInput: String, preview: ContentPreview): ApiResponse<Done> {
        // saveContentPreview receives the input string and the preview, and only success is
        // reported, as Done.
        val result = api.saveContentPreview(contentInput, preview)
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun loadWidgetRecipe(): ApiResponse<WidgetRecipe> {
        // Refreshes the widget store and converts the refreshed entity to a WidgetRecipe.
        val result = objectBox.widgetStore.refresh()
        val recipe = if (result.isSuccess()) result.obj!!.toModel() else null
        return ApiResponse(recipe, result.cause)
    }

    suspend fun createRecipeWithInfo(recipeInformation: RecipeInformation): ApiResponse<CreatedRecipe> {
        val result = api.createRecipe(recipeInformation)
        // Only the recipeId of the created recipe is kept.
        val created = if (result.isSuccess()) CreatedRecipe(result.obj!!.recipeId) else null
        return ApiResponse(created, result.cause)
    }

    suspend fun uploadImage(
        uploadContext: UploadContext,
        uri: Uri,
        progressListener: (Int) -> Unit
    ): ApiResponse<String> {
        val client = api
        val contentResolver = appContext.contentResolver
        // Unlike the detection and OCR uploads, progress goes to the caller's listener; the result
        // is reduced to the uploaded image id.
        val result = client.uploadFile(uploadContext, contentResolver, uri, progressListener)
        val imageId = if (result.isSuccess()) result.obj!!.imageId else null
        return ApiResponse(imageId, result.cause)
    }

    suspend fun loadShoppingList(listId: String): ApiResponse<ShoppingList> {
        // createList is called with the string id, and the created entity is converted to a
        // ShoppingList.
        val result = objectBox.shoppingStore.createList(listId)
        val list = if (result.isSuccess()) result.obj!!.toShoppingList() else null
        return ApiResponse(list, result.cause)
    }

    suspend fun addToShoppingList(listId: Long, items: List<String>): ApiResponse<Done> {
        val result = objectBox.shoppingStore.addItemsToList(listId, items)
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun deleteUserRecipe(recipeId: Long): ApiResponse<Done> {
        val result = api.executeRequest { api.service.deleteUserRecipe(recipeId) }
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun deleteShoppingList(listId: Long): ApiResponse<Done> {
        val result = objectBox.shoppingStore.deleteList(listId)
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun deleteShoppingItem(listId: Long, itemId: Long): ApiResponse<Done> {
        val result = objectBox.shoppingStore.deleteListItem(listId, itemId)
        val data = if (result.isSuccess()) result.obj!!.let { Done } else null
        return ApiResponse(data, result.cause)
    }

    suspend fun getContent(contentId: ContentIdentifier): ApiResponse<*> {
        val type = contentId.type
        val id = contentId.id
        // The endpoint is chosen by content type, and the when covers both ContentType values; the
        // declared return type is ApiResponse<*>, so callers must know which model to expect.
        return when (type) {
            ContentType.RECIPE -> api.executeRequest { api.service.getRecipe(api.buildHeaders(it), id) }.mapData { it.toModel() }
            ContentType.ARTICLE -> api.executeRequest { api.service.getArticle(api.buildHeaders(it), id) }.mapData { it.toModel() }
        }
    }

    suspend fun fetchCookbook(cookbookId: Long): ApiResponse<Cookbook> {
        val result = api.executeRequest { api.service.getCookbook(cookbookId) }
        val cookbook = if (result.isSuccess()) result.obj!!.toCookbook() else null
        return ApiResponse(cookbook, result.cause)
    }

    suspend fun fetchMealPlan(fromDate: LocalDate, toDate: LocalDate) =
        api.executeRequest { api.service.getMealPlan(fromDate, toDate) }.mapData { SwitchLambda(27).invoke(it) as List<PlannerItem> }

    suspend fun detectFromUrl(url: String): ApiResponse<DetectionTaskDetails> {
        val client = detectionApi
        // Sends the same auth header map as the detection upload, but with the URL in place of a
        // file.
        val result = ApiHelper.awaitCall(
            client.urlService.detect(mapOf("X-AUTH-TOKEN" to "YOUR_DETECTION_AUTH_TOKEN"), url)
        )
        val details = if (result.isSuccess()) result.obj!!.build() else null
        return ApiResponse(details, result.cause)
    }

    private suspend fun refreshPreparationTimes(target: RecipeFilter) =
        inMemoryData.getFilters()!!.findFilter(target)

    suspend fun fetchLikeState(recipeId: Long, hints: ContentKind): ApiResponse<LikeState> {
        val result = api.executeRequest { api.service.getLikeState(recipeId, hints.apiName) }
        // Only the liked flag of the response is kept.
        val likeState = if (result.isSuccess()) LikeState(result.obj!!.liked) else null
        return ApiResponse(likeState, result.cause)
    }

    // Suggestions for the add-to-cookbook sheet: the user's cookbooks whose title matches query.
    suspend fun searchCookbooks(query: String?, limit: Int): ApiResponse<Any?> =
        api.executeRequest { api.service.searchCookbooks(api.buildHeaders(it), query, limit) }
            .mapData { SwitchLambda(22).invoke(it) }

    // Suggestions for the add-to-shopping-list sheet: the user's lists whose title matches query.
    suspend fun searchShoppingLists(query: String?, limit: Int): ApiResponse<Any?> =
        api.executeRequest { api.service.searchShoppingLists(api.buildHeaders(it), query, limit) }
            .mapData { SwitchLambda(23).invoke(it) }

    /**
     * Implemented in the keys library loaded in init; initialize uses it only for the production
     * environment.
     */
    private external fun getNativeKey1(): String

    /**
     * initialize uses it for the Beta, Itg and ItgOld environments.
     */
    private external fun getNativeKey2(): String
}
