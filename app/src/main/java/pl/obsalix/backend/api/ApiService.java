/*
 * Retrofit interface of the main backend, used through BackendApi.primaryApi (and its service
 * handle). Calls that take a header map get the default headers and the access token from
 * BackendApi.buildHeaders; the others send only what the HTTP client adds.
 */
package pl.obsalix.backend.api;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import pl.obsalix.backend.api.pojo.ListUpdateResponse;
import pl.obsalix.backend.api.pojo.account.AIsUsernameExists;
import pl.obsalix.backend.api.pojo.account.ARefreshTokenResponse;
import pl.obsalix.backend.api.pojo.account.ASignInData;
import pl.obsalix.backend.api.pojo.account.ASignInUpResponse;
import pl.obsalix.backend.api.pojo.account.ASignUpData;
import pl.obsalix.backend.api.pojo.chat.AChatCreateResponse;
import pl.obsalix.backend.api.pojo.chat.AChatMessageCreate;
import pl.obsalix.backend.api.pojo.chat.AChatMessagesResponse;
import pl.obsalix.backend.api.pojo.chat.AChatsCreate;
import pl.obsalix.backend.api.pojo.chat.AChatsResponse;
import pl.obsalix.backend.api.pojo.content.article.AArticle;
import pl.obsalix.backend.api.pojo.content.comment.AComment;
import pl.obsalix.backend.api.pojo.content.comment.ACommentsResponse;
import pl.obsalix.backend.api.pojo.content.comment.AImageCommentsResponse;
import pl.obsalix.backend.api.pojo.content.executor.AExecutorsResponse;
import pl.obsalix.backend.api.pojo.content.comment.ACommentCreate;
import pl.obsalix.backend.api.pojo.content.recipe.ARecipe;
import pl.obsalix.backend.api.pojo.content.recipe.create.ABasicRecipeInformation;
import pl.obsalix.backend.api.pojo.content.recipe.create.APreProcessRecipeResponse;
import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeCreateResponse;
import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeInformationIn;
import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeInformationOut;
import pl.obsalix.backend.api.pojo.cookbook.ACookbook;
import pl.obsalix.backend.api.pojo.cookbook.ACookbookItemsResponse;
import pl.obsalix.backend.api.pojo.cookbook.ACookbookModification;
import pl.obsalix.backend.api.pojo.cookbook.ASearchResultMyCookbooksResponse;
import pl.obsalix.backend.api.pojo.cookbook.ALocalCookbookUpload;
import pl.obsalix.backend.api.pojo.cookbook.ALocalCookbookUploadResponse;
import pl.obsalix.backend.api.pojo.cookbook.AUserCookbooksResponse;
import pl.obsalix.backend.api.pojo.cookingplanner.ACookingPlannerItemsResponse;
import pl.obsalix.backend.api.pojo.cookingplanner.APlanerItemModification;
import pl.obsalix.backend.api.pojo.cookingplanner.APlannerItem;
import pl.obsalix.backend.api.pojo.filter.AFilter;
import pl.obsalix.backend.api.pojo.migration.AMigrationData;
import pl.obsalix.backend.api.pojo.migration.AMigrationResponse;
import pl.obsalix.backend.api.pojo.notification.ANotificationCountResponse;
import pl.obsalix.backend.api.pojo.notification.ANotificationsResponse;
import pl.obsalix.backend.api.pojo.preview.AContentPreviewsResponse;
import pl.obsalix.backend.api.pojo.preview.AUserContentPreviewsResponse;
import pl.obsalix.backend.api.pojo.profile.AProfileModification;
import pl.obsalix.backend.api.pojo.profile.AProfileSummary;
import pl.obsalix.backend.api.pojo.recipe.ARecipePreview;
import pl.obsalix.backend.api.pojo.recipe.ASearchResultPreviewsResponse;
import pl.obsalix.backend.api.pojo.shopping.AShoppingList;
import pl.obsalix.backend.api.pojo.shopping.AShoppingListItemModification;
import pl.obsalix.backend.api.pojo.shopping.AShoppingListItemsResponse;
import pl.obsalix.backend.api.pojo.shopping.AShoppingListModification;
import pl.obsalix.backend.api.pojo.shopping.AShoppingListsResponse;
import pl.obsalix.backend.api.pojo.social.ALikeState;
import pl.obsalix.backend.api.pojo.user.ASearchResultUsersResponse;
import pl.obsalix.backend.pojo.content.recipe.create.BasicRecipeInformation;
import pl.obsalix.backend.pojo.content.recipe.create.RecipeInformation;
import pl.obsalix.backend.pojo.cookbook.Cookbook;
import pl.obsalix.backend.pojo.preview.ContentPreview;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    // account
    @POST("auth/signin")
    Call<ASignInUpResponse> signIn(@HeaderMap Map<String, String> headers, @Body ASignInData data);

    /**
     * Answers with the same ASignInUpResponse type as auth/signin, so one response shape covers
     * both sign-up and sign-in.
     */
    @POST("auth/signup")
    Call<ASignInUpResponse> signUp(@HeaderMap Map<String, String> headers, @Body ASignUpData data);

    /**
     * The refresh token goes into the URL as a query parameter rather than in the body or a
     * header.
     */
    @POST("auth/refresh")
    Call<ARefreshTokenResponse> refreshAccessToken(@HeaderMap Map<String, String> headers, @Query("refreshToken") String refreshToken);

    /**
     * Both overloads use the same users/exists path. This one also sends the header map, the one
     * below takes only the username, and Java picks between them by argument count.
     */
    @GET("users/exists")
    Call<AIsUsernameExists> isUsernameExists(@HeaderMap Map<String, String> headers, @Query("username") String username);

    @GET("users/exists")
    Call<AIsUsernameExists> isUsernameExists(@Query("username") String username);

    /**
     * Takes no parameters at all. With a Unit result, the caller learns only from the HTTP status
     * whether it worked.
     */
    @POST("account/verify-email")
    Call<Unit> verifyEmail();

    /**
     * The email travels URL-encoded in the query string, not in a body.
     */
    @POST("account/reset-password")
    Call<Unit> resetPassword(@Query("email") String email);

    // profiles and follows
    @GET("profile")
    Call<AProfileSummary> getProfile(@HeaderMap Map<String, String> headers);

    @GET("profile")
    Call<AProfileSummary> getProfileSummary();

    @PATCH("profile")
    Call<Unit> updateProfile(@HeaderMap Map<String, String> headers, @Body AProfileModification modification);

    /**
     * userId fills the path as its decimal text, so 42 requests users/42 and gets back the same
     * AProfileSummary type as profile.
     */
    @GET("users/{id}")
    Call<AProfileSummary> getUserProfile(@HeaderMap Map<String, String> headers, @Path("id") long userId);

    /**
     * Takes followId for the path, whereas setFollow below addresses the user through
     * users/{id}/follow; neither sends a header map.
     */
    @DELETE("follows/{id}")
    Call<Unit> unfollowUser(@Path("id") long followId);

    // recipes and articles
    @GET("recipes/{id}")
    Call<ARecipe> getRecipe(@HeaderMap Map<String, String> headers, @Path("id") long recipeId);

    @GET("recipes/{id}")
    Call<ARecipe> getRecipeDetails(@Path("id") long recipeId);

    /**
     * Returns ARecipeInformationIn from the edit sub-path rather than the ARecipe that
     * recipes/{id} yields.
     */
    @GET("recipes/{id}/edit")
    Call<ARecipeInformationIn> getRecipeForEdit(@HeaderMap Map<String, String> headers, @Path("id") long recipeId);

    /**
     * Three methods POST to recipes with different bodies: RecipeInformation,
     * BasicRecipeInformation and ARecipeInformationOut. The converter serializes whichever object
     * is passed, and all three answer with ARecipeCreateResponse.
     */
    @POST("recipes")
    Call<ARecipeCreateResponse> createRecipe(@HeaderMap Map<String, String> headers, @Body RecipeInformation recipe);

    @POST("recipes")
    Call<ARecipeCreateResponse> createRecipe(@Body BasicRecipeInformation recipe);

    @POST("recipes")
    Call<ARecipeCreateResponse> sendRecipe(@HeaderMap Map<String, String> headers, @Body ARecipeInformationOut recipe);

    /**
     * Posts to recipes/basic and answers with APreProcessRecipeResponse, not the
     * ARecipeCreateResponse of the recipes path.
     */
    @POST("recipes/basic")
    Call<APreProcessRecipeResponse> addBasicRecipe(@HeaderMap Map<String, String> headers, @Body ABasicRecipeInformation recipe);

    /**
     * PUT sends the full RecipeInformation for the id in the path, with no header map.
     */
    @PUT("recipes/{id}")
    Call<Unit> updateRecipe(@Path("id") long recipeId, @Body RecipeInformation recipe);

    @DELETE("recipes/{id}")
    Call<Unit> deleteRecipe(@HeaderMap Map<String, String> headers, @Path("id") long recipeId);

    @DELETE("recipes/{id}")
    Call<Unit> deleteRecipe(@Path("id") long recipeId);

    /**
     * Deletes through users/me/recipes/{id} rather than recipes/{id}, with no header map.
     */
    @DELETE("users/me/recipes/{id}")
    Call<Unit> deleteUserRecipe(@Path("id") long recipeId);

    @GET("articles/{id}")
    Call<AArticle> getArticle(@HeaderMap Map<String, String> headers, @Path("id") long articleId);

    @DELETE("articles/{id}")
    Call<Unit> deleteArticle(@Path("id") long articleId);

    // lists of previews
    @GET("recipes/category")
    Call<AContentPreviewsResponse> getCategoryPage(@HeaderMap Map<String, String> headers, @Query("categoryId") String categoryId, @Query("feed") String feed, @Query("filters") String filters, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Pages by offset and limit values, unlike the page-numbered lists further down.
     */
    @GET("notifications")
    Call<ANotificationsResponse> getNotifications(@HeaderMap Map<String, String> headers, @Query("offset") int offset, @Query("limit") int limit);

    @GET("notifications/count")
    Call<ANotificationCountResponse> getNotificationCount(@HeaderMap Map<String, String> headers);

    // the recipe shown by the home-screen widget
    @GET("widget/recipe")
    Call<ARecipePreview> getWidgetRecipe(@HeaderMap Map<String, String> headers);

    /**
     * Uses the same path as getCategoryPage but adds onlyWithPhoto, which as a primitive boolean
     * is always sent, false included. It answers with ASearchResultPreviewsResponse.
     */
    @GET("recipes/category")
    Call<ASearchResultPreviewsResponse> getCategoryRecipes(@HeaderMap Map<String, String> headers, @Query("categoryId") String categoryId, @Query("onlyWithPhoto") boolean onlyWithPhoto, @Query("filters") String filters, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * ApiFilteredRequest calls this with filters joined by BackendUtils.joinWithComma, so the
     * filters parameter carries one comma-separated string.
     */
    @GET("recipes/filtered")
    Call<ASearchResultPreviewsResponse> getFilteredRecipes(@HeaderMap Map<String, String> headers, @Query("filters") String filters, @Query("onlyWithPhoto") boolean onlyWithPhoto, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * onlyWithPhoto is a boxed Boolean here, so passing null omits the parameter instead of
     * sending false as the primitive versions do.
     */
    @GET("search/recipes")
    Call<ASearchResultPreviewsResponse> searchRecipes(@HeaderMap Map<String, String> headers, @Query("query") String query, @Query("onlyWithPhoto") Boolean onlyWithPhoto, @Query("filters") String filters, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * categoryId is a nullable Long: with null the parameter is omitted, and with 5 the URL
     * carries categoryId=5.
     */
    @GET("articles")
    Call<AContentPreviewsResponse> getArticles(@HeaderMap Map<String, String> headers, @Query("categoryId") Long categoryId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Uses the same recipes/filtered path as getFilteredRecipes but sends only a query value, with
     * none of filters, onlyWithPhoto, offset or limit.
     */
    @GET("recipes/filtered")
    Call<ASearchResultPreviewsResponse> getFiltered(@HeaderMap Map<String, String> headers, @Query("query") String query);

    /**
     * Sends only query and limit to search/recipes; unlike searchRecipes, no offset or filters go
     * out.
     */
    @GET("search/recipes")
    Call<ASearchResultPreviewsResponse> queryPage(@HeaderMap Map<String, String> headers, @Query("query") String query, @Query("limit") int limit);

    @GET("search/users")
    Call<ASearchResultUsersResponse> queryList(@HeaderMap Map<String, String> headers, @Query("query") String query, @Query("limit") int limit);

    // Paged lists read through ApiPagedRequest; page is the one-based page number the paging
    // sources pass as their offset.
    @GET("recipes/{id}/executors")
    Call<AExecutorsResponse> getExecutors(@HeaderMap Map<String, String> headers, @Path("id") long recipeId, @Query("page") int page, @Query("limit") int limit);

    /**
     * ApiPagedRequest maps kind 1 to getExecutors, 2 to this method, 3 to getComments, 4 to
     * getUserRecipes and any other value to getUserContents, then casts the Call to its own T.
     * Since generics are erased, a T that does not match the response type fails only later, with
     * a ClassCastException where the body is used.
     */
    @GET("recipes/{id}/executors/images")
    Call<AImageCommentsResponse> getExecutorImages(@HeaderMap Map<String, String> headers, @Path("id") long recipeId, @Query("page") int page, @Query("limit") int limit);

    /**
     * Reading comments is paged here, while addComment posts a new one to this same path.
     */
    @GET("contents/{id}/comments")
    Call<ACommentsResponse> getComments(@HeaderMap Map<String, String> headers, @Path("id") long contentId, @Query("page") int page, @Query("limit") int limit);

    @GET("users/{id}/recipes")
    Call<AUserContentPreviewsResponse> getUserRecipes(@HeaderMap Map<String, String> headers, @Path("id") long userId, @Query("page") int page, @Query("limit") int limit);

    @GET("users/{id}/contents")
    Call<AUserContentPreviewsResponse> getUserContents(@HeaderMap Map<String, String> headers, @Path("id") long userId, @Query("page") int page, @Query("limit") int limit);

    // One filter with its options; type is the RecipeFilter's api name.
    @GET("filters/{type}")
    Call<AFilter> getFilter(@HeaderMap Map<String, String> headers, @Path("type") String type);

    /**
     * ids is one string that the caller joins itself; Retrofit URL-encodes it as a whole.
     */
    @GET("previews")
    Call<AContentPreviewsResponse> getMainListItems(@HeaderMap Map<String, String> headers, @Query("ids") String ids);

    @POST("migration")
    Call<AMigrationResponse> migrateRecipeIds(@HeaderMap Map<String, String> headers, @Body AMigrationData data);

    // likes and comments; type is the ContentKind's api name
    @POST("likes/{id}")
    Call<Unit> like(@Path("id") long contentId, @Query("type") String type);

    /**
     * Uses the same likes/{id} path as like, read with GET where like uses POST; neither call
     * sends a header map.
     */
    @GET("likes/{id}")
    Call<ALikeState> getLikeState(@Path("id") long contentId, @Query("type") String type);

    /**
     * The followed flag is sent under the query name liked, as true or false; being primitive, it
     * is never omitted.
     */
    @PUT("users/{id}/follow")
    Call<Unit> setFollow(@Path("id") long userId, @Query("liked") boolean followed);

    /**
     * Posts to the same path getComments pages through and answers with an AComment.
     */
    @POST("contents/{id}/comments")
    Call<AComment> addComment(@HeaderMap Map<String, String> headers, @Path("id") long contentId, @Body ACommentCreate comment);

    // Search suggestions of the add-to sheets: the signed-in user's cookbooks and shopping lists
    // whose title matches query (all of them when it is null), at most limit.
    @GET("search/cookbooks")
    Call<ASearchResultMyCookbooksResponse> searchCookbooks(@HeaderMap Map<String, String> headers, @Query("query") String query, @Query("limit") int limit);

    /**
     * Takes the same query and limit pair as searchCookbooks but answers with
     * AShoppingListsResponse, the type getShoppingLists also returns.
     */
    @GET("search/shopping-lists")
    Call<AShoppingListsResponse> searchShoppingLists(@HeaderMap Map<String, String> headers, @Query("query") String query, @Query("limit") int limit);

    /**
     * Comment likes carry the header map and have their own path, while content likes go through
     * likes/{id} without one.
     */
    @POST("comments/{id}/like")
    Call<Unit> likeComment(@HeaderMap Map<String, String> headers, @Path("id") long commentId);

    @POST("notifications/{id}/read")
    Call<Unit> markNotificationAsRead(@HeaderMap Map<String, String> headers, @Path("id") long notificationId);

    // cookbooks
    @GET("users/{id}/cookbooks")
    Call<AUserCookbooksResponse> getUserCookbooks(@HeaderMap Map<String, String> headers, @Path("id") long userId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Three methods read cookbooks/{id}: this one with headers, a headerless overload of the same
     * name, and getCookbookDetails, which builds that same headerless request under another name.
     */
    @GET("cookbooks/{id}")
    Call<ACookbook> getCookbook(@HeaderMap Map<String, String> headers, @Path("id") long cookbookId);

    @GET("cookbooks/{id}")
    Call<ACookbook> getCookbook(@Path("id") long cookbookId);

    @GET("cookbooks/{id}")
    Call<ACookbook> getCookbookDetails(@Path("id") long cookbookId);

    @POST("cookbooks")
    Call<ACookbook> addCookbookEntry(@HeaderMap Map<String, String> headers, @Body ACookbookModification modification);

    // BackendApi.updateCookbook removes the cookbook it is given
    @HTTP(method = "DELETE", path = "cookbooks", hasBody = true)
    Call<Unit> updateCookbook(@HeaderMap Map<String, String> headers, @Body Cookbook cookbook);

    /**
     * Overloading separates this PUT from the DELETE-with-body updateCookbook above by its long
     * id; this one sends the modification to cookbooks/{id}.
     */
    @PUT("cookbooks/{id}")
    Call<Unit> updateCookbook(@HeaderMap Map<String, String> headers, @Path("id") long cookbookId, @Body ACookbookModification modification);

    /**
     * Sends the whole Cookbook as the body and the new name in the title query parameter, with no
     * header map.
     */
    @PUT("cookbooks/rename")
    Call<Unit> renameCookbook(@Body Cookbook cookbook, @Query("title") String title);

    /**
     * Deletes by the id in the path, unlike the DELETE above that carries a whole Cookbook in its
     * body.
     */
    @DELETE("cookbooks/{id}")
    Call<Unit> deleteCookbook(@HeaderMap Map<String, String> headers, @Path("id") long cookbookId);

    @POST("cookbooks/{id}/copy")
    Call<ACookbook> copyCookbook(@HeaderMap Map<String, String> headers, @Path("id") long cookbookId);

    @POST("cookbooks/{id}/share")
    Call<Unit> sendCookbook(@HeaderMap Map<String, String> headers, @Path("id") long cookbookId);

    /**
     * The item is a ContentPreview body, and no header map is sent, unlike the other cookbook item
     * calls.
     */
    @POST("cookbooks/{id}/items")
    Call<Unit> addToCookbook(@Path("id") long cookbookId, @Body ContentPreview preview);

    /**
     * CookbookItemsRequest passes the cookbook's id and a query that may be null, which omits the
     * search phrase. page and limit, both primitives, are always sent.
     */
    @GET("cookbooks/{id}/items")
    Call<ACookbookItemsResponse> getCookbookItems(@HeaderMap Map<String, String> headers, @Path("id") long cookbookId, @Query("query") String query, @Query("page") int page, @Query("limit") int limit);

    /**
     * ids is one pre-joined string, unlike removeListItems, whose List<Long> Retrofit expands into
     * a separate ids parameter per element.
     */
    @DELETE("cookbooks/{id}/items")
    Call<Unit> deleteCookbookItems(@HeaderMap Map<String, String> headers, @Path("id") long cookbookId, @Query("ids") String ids);

    @POST("cookbooks/local")
    Call<ALocalCookbookUploadResponse> uploadLocalCookbooks(@HeaderMap Map<String, String> headers, @Body ALocalCookbookUpload upload);

    // cooking planner
    @GET("planner")
    Call<ACookingPlannerItemsResponse> getPlannerItems(@HeaderMap Map<String, String> headers, @Query("from") String from, @Query("to") String to);

    /**
     * Uses the same planner path as getPlannerItems, but from and to are LocalDate values turned
     * into text by the Retrofit string converter. That converter falls back to toString, the
     * year-month-day form, when no converter factory supplies one.
     */
    @GET("planner")
    Call<ACookingPlannerItemsResponse> getMealPlan(@Query("from") LocalDate from, @Query("to") LocalDate to);

    /**
     * The APlanerItemModification body serves both adding here and updatePlannerItem below, and
     * both answer with an APlannerItem.
     */
    @POST("planner")
    Call<APlannerItem> addPlannerItem(@HeaderMap Map<String, String> headers, @Body APlanerItemModification item);

    @PUT("planner/{id}")
    Call<APlannerItem> updatePlannerItem(@HeaderMap Map<String, String> headers, @Path("id") long itemId, @Body APlanerItemModification item);

    @DELETE("planner/{id}")
    Call<Unit> deletePlannerItem(@HeaderMap Map<String, String> headers, @Path("id") long itemId);

    /**
     * delete is a primitive boolean and always sent, while date and newDate pass through the
     * string converter and are left out when null.
     */
    @POST("planner/contents/{id}")
    Call<Unit> addToMealPlan(@Path("id") long contentId, @Query("date") LocalDateTime date, @Query("delete") boolean delete, @Query("newDate") LocalDateTime newDate);

    /**
     * Works like addToMealPlan but uses PUT on planner/recipes/{id}. delete is a boxed Boolean
     * here, so null omits it rather than sending false.
     */
    @PUT("planner/recipes/{id}")
    Call<Unit> updateMealPlan(@Path("id") long recipeId, @Query("date") LocalDateTime date, @Query("delete") Boolean delete, @Query("newDate") LocalDateTime newDate);

    // shopping lists
    @GET("shopping-lists")
    Call<AShoppingListsResponse> getShoppingLists(@HeaderMap Map<String, String> headers);

    @POST("shopping-lists")
    Call<AShoppingList> createShoppingList(@HeaderMap Map<String, String> headers, @Body AShoppingListModification modification);

    @PUT("shopping-lists/{id}")
    Call<AShoppingList> renameShoppingList(@HeaderMap Map<String, String> headers, @Path("id") long listId, @Body AShoppingListModification modification);

    @DELETE("shopping-lists/{id}")
    Call<Unit> deleteShoppingList(@HeaderMap Map<String, String> headers, @Path("id") long listId);

    @GET("shopping-lists/{id}/items")
    Call<AShoppingListItemsResponse> getShoppingListItems(@HeaderMap Map<String, String> headers, @Path("id") long listId);

    /**
     * addListItems and modifyListItems POST to the same path with different bodies: a list of Long
     * ids here and a list of AShoppingListItemModification below. They also get different response
     * types back.
     */
    @POST("shopping-lists/{id}/items")
    Call<ListUpdateResponse> addListItems(@HeaderMap Map<String, String> headers, @Path("id") long listId, @Body List<Long> items);

    /**
     * Answers with AShoppingListItemsResponse, the type getShoppingListItems returns, not the
     * ListUpdateResponse of addListItems.
     */
    @POST("shopping-lists/{id}/items")
    Call<AShoppingListItemsResponse> modifyListItems(@HeaderMap Map<String, String> headers, @Path("id") long listId, @Body List<AShoppingListItemModification> items);

    /**
     * Each element of items becomes its own ids query parameter, so ids 3 and 7 give ids=3&ids=7,
     * and an empty list adds none.
     */
    @DELETE("shopping-lists/{id}/items")
    Call<Unit> removeListItems(@HeaderMap Map<String, String> headers, @Path("id") long listId, @Query("ids") List<Long> items);

    // chats of the signed-in user (conversation screens)
    @GET("chats")
    Call<AChatsResponse> getChats(@HeaderMap Map<String, String> headers, @Query("query") String query, @Query("offset") int offset, @Query("limit") int limit);

    @POST("chats")
    Call<AChatCreateResponse> createChats(@HeaderMap Map<String, String> headers, @Body AChatsCreate chats);

    /**
     * Deleting and blocking both take the chat id in the path and report only through the HTTP
     * status.
     */
    @DELETE("chats/{id}")
    Call<Unit> deleteChat(@HeaderMap Map<String, String> headers, @Path("id") long chatId);

    @POST("chats/{id}/block")
    Call<Unit> blockChat(@HeaderMap Map<String, String> headers, @Path("id") long chatId);

    /**
     * Messages page by offset and limit, like getChats, not by page number.
     */
    @GET("chats/{id}/messages")
    Call<AChatMessagesResponse> getChatMessages(@HeaderMap Map<String, String> headers, @Path("id") long chatId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Sending answers with Unit, so no message data comes back, only the HTTP status.
     */
    @POST("chats/{id}/messages")
    Call<Unit> sendChatMessage(@HeaderMap Map<String, String> headers, @Path("id") long chatId, @Body AChatMessageCreate message);
}
