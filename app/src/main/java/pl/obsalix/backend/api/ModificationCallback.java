/*
 * A function object that takes a String, turns it into request headers with
 * BackendApi.buildHeaders, and returns the primaryApi call chosen by kind. The one stored String
 * argument goes into each call: kind 0 updates the profile avatar, 1 checks whether a username
 * exists, 2 refreshes the access token, and any other kind creates a shopping list from an
 * AShoppingListModification.
 */
package pl.obsalix.backend.api;

import app.helpers.Helpers;
import java.util.LinkedHashMap;
import java.util.List;

import pl.obsalix.backend.api.pojo.profile.AProfileModification;
import pl.obsalix.backend.api.pojo.shopping.AShoppingListModification;

public final class ModificationCallback implements kotlin.jvm.functions.Function1<String, retrofit2.Call<?>> {
    @Override
    public final retrofit2.Call<?> invoke(String obj) {
        LinkedHashMap linkedHashMapBuildHeaders;
        List removedFields;
        // kind is fixed when the object is built, so every value other than 0, 1 or 2, including
        // negative ones, falls to the shopping-list branch.
        switch (this.kind) {
            case 0: {
                BackendApi backendApi = this.api;
                String str = (String) obj;
                ApiService apiService = backendApi.primaryApi;
                linkedHashMapBuildHeaders = backendApi.buildHeaders(str);
                String avatarId = this.argument;
                // Without an avatar id the avatar field is cleared.
                removedFields = avatarId == null ? Helpers.toSingletonList("avatarId") : null;
                // A non-null avatarId must parse as a long, or Long.parseLong throws
                // NumberFormatException. For example, "42" gives id 42L with
                // an empty list as the field list, while null gives a null id and the
                // one-element list.
                AProfileModification aProfileModification = new AProfileModification(avatarId != null ? Long.valueOf(Long.parseLong(avatarId)) : null, removedFields != null ? removedFields : kotlin.collections.CollectionsKt.emptyList());
                return apiService.updateProfile(linkedHashMapBuildHeaders, aProfileModification);
            }
            case 1: {
                BackendApi backendApi = this.api;
                return backendApi.primaryApi.isUsernameExists(backendApi.buildHeaders((String) obj), this.argument);
            }
            case 2: {
                BackendApi backendApi = this.api;
                return backendApi.primaryApi.refreshAccessToken(backendApi.buildHeaders((String) obj), this.argument);
            }
            default: {
                BackendApi backendApi = this.api;
                return backendApi.primaryApi.createShoppingList(backendApi.buildHeaders((String) obj), new AShoppingListModification(this.argument));
            }
        }
    }

    /**
     * The parameters come in the order api, argument, kind, which is not the order
     * ItemActionCallback uses.
     */
    public ModificationCallback(BackendApi backendApi, String str, int i) {
        this.kind = i;
        this.api = backendApi;
        this.argument = str;
    }

    public final int kind;
    public final BackendApi api;
    public final String argument;
}
