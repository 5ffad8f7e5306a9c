/*
 * A function object that turns its String input into headers through BackendApi.buildHeaders and
 * then makes one primaryApi call on a single item id. kind picks the endpoint: cookbook, article,
 * notification read mark, shopping-list deletion, recipe, planner-item deletion, comment like,
 * profile, recipe deletion, shopping-list items, cookbook copy, or, by default, recipe for
 * editing. Each branch returns the ApiService result without changing it, and itemId is passed
 * through unchanged.
 */
package pl.obsalix.backend.api;

import java.util.LinkedHashMap;

import pl.obsalix.backend.user.UserAuthRepository;

public final class ItemActionCallback implements kotlin.jvm.functions.Function1<String, retrofit2.Call<?>> {
    @Override
    public final retrofit2.Call<?> invoke(String obj) {
        String str = (String) obj;
        // Kinds 0 through 10 each have their own case; every other value, including 11 or a
        // negative one, runs getRecipeForEdit.
        switch (this.kind) {
            case 0: {
                BackendApi backendApi = this.api;
                return backendApi.primaryApi.getCookbook(backendApi.buildHeaders(str), this.itemId);
            }
            case 1: {
                BackendApi backendApi = this.api;
                return backendApi.primaryApi.getArticle(backendApi.buildHeaders(str), this.itemId);
            }
            case 2: {
                BackendApi backendApi = this.api;
                return backendApi.primaryApi.markNotificationAsRead(backendApi.buildHeaders(str), this.itemId);
            }
            case 3: {
                BackendApi backendApi = this.api;
                return backendApi.primaryApi.deleteShoppingList(backendApi.buildHeaders(str), this.itemId);
            }
            case 4: {
                BackendApi backendApi = this.api;
                return backendApi.primaryApi.getRecipe(backendApi.buildHeaders(str), this.itemId);
            }
            case 5: {
                BackendApi backendApi = this.api;
                return backendApi.primaryApi.deletePlannerItem(backendApi.buildHeaders(str), this.itemId);
            }
            case 6: {
                BackendApi backendApi = this.api;
                return backendApi.primaryApi.likeComment(backendApi.buildHeaders(str), this.itemId);
            }
            case 7: {
                BackendApi backendApi = this.api;
                UserAuthRepository userAuthRepository = backendApi.userSession;
                long userId = this.itemId;
                // When the id belongs to the current user, getProfile is called without an id; any
                // other user goes through getUserProfile with the id, so the same kind 7 serves
                // both cases.
                if (userAuthRepository.isCurrentUser(userId)) {
                    ApiService apiService = backendApi.primaryApi;
                    LinkedHashMap linkedHashMapBuildHeaders = backendApi.buildHeaders(str);
                    return apiService.getProfile(linkedHashMapBuildHeaders);
                }
                return backendApi.primaryApi.getUserProfile(backendApi.buildHeaders(str), userId);
            }
            case 8: {
                BackendApi backendApi = this.api;
                return backendApi.primaryApi.deleteRecipe(backendApi.buildHeaders(str), this.itemId);
            }
            case 9: {
                BackendApi backendApi = this.api;
                return backendApi.primaryApi.getShoppingListItems(backendApi.buildHeaders(str), this.itemId);
            }
            case 10: {
                BackendApi backendApi = this.api;
                return backendApi.primaryApi.copyCookbook(backendApi.buildHeaders(str), this.itemId);
            }
            default: {
                BackendApi backendApi = this.api;
                return backendApi.primaryApi.getRecipeForEdit(backendApi.buildHeaders(str), this.itemId);
            }
        }
    }

    /**
     * The parameters come in the order kind, itemId, api; a kind that does not match the wanted
     * endpoint still builds a valid call, just to the wrong endpoint.
     */
    public ItemActionCallback(int i, long j, BackendApi backendApi) {
        this.kind = i;
        this.api = backendApi;
        this.itemId = j;
    }

    public final int kind;
    public final BackendApi api;
    public final long itemId;
}
