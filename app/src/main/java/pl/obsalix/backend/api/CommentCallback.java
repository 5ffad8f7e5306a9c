/*
 * A function object with two uses that builds headers from its String input and then either
 * updates a planner item or adds a comment. Which constructor runs sets kind, and the three
 * untyped fields first, second and third get their real types cast back in the matching branch.
 */
package pl.obsalix.backend.api;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.List;

import pl.obsalix.backend.api.pojo.content.comment.ACommentCreate;
import pl.obsalix.backend.api.pojo.cookingplanner.APlanerItemModification;
import pl.obsalix.backend.utils.BackendTopLevelKt;

public final class CommentCallback implements kotlin.jvm.functions.Function1<String, retrofit2.Call<?>> {
    @Override
    public final retrofit2.Call<?> invoke(String obj) {
        // kind 0 comes only from the LocalDateTime constructor and kind 1 only from the String
        // constructor, so the casts in each branch match the values that were stored.
        switch (this.kind) {
            case 0: {
                BackendApi backendApi = this.api;
                String str = (String) obj;
                ApiService apiService = backendApi.primaryApi;
                LinkedHashMap linkedHashMapBuildHeaders = backendApi.buildHeaders(str);
                long itemId = this.id;
                LocalDateTime localDateTime = (LocalDateTime) this.first;
                // Each date is formatted only when it is non-null; a null date becomes a null
                // field in the modification, and the planner id slot is always null here because
                // the item id is passed as a separate argument.
                String startText = localDateTime != null ? BackendTopLevelKt.formatUtc(localDateTime) : null;
                Boolean bool = (Boolean) this.second;
                LocalDateTime localDateTime2 = (LocalDateTime) this.third;
                return apiService.updatePlannerItem(linkedHashMapBuildHeaders, itemId, new APlanerItemModification(null, startText, bool, localDateTime2 != null ? BackendTopLevelKt.formatUtc(localDateTime2) : null));
            }
            default: {
                BackendApi backendApi = this.api;
                String str = (String) obj;
                ApiService apiService = backendApi.primaryApi;
                LinkedHashMap linkedHashMapBuildHeaders = backendApi.buildHeaders(str);
                long contentId = this.id;
                String text = (String) this.first;
                List list = (List) this.third;
                Long l = (Long) this.second;
                // The order in ACommentCreate is text, list, Long, which means third is read
                // before second.
                return apiService.addComment(linkedHashMapBuildHeaders, contentId, new ACommentCreate(text, list, l));
            }
        }
    }

    public CommentCallback(BackendApi backendApi, long j, LocalDateTime localDateTime, Boolean bool, LocalDateTime localDateTime2) {
        this.kind = 0;
        this.api = backendApi;
        this.id = j;
        this.first = localDateTime;
        this.second = bool;
        this.third = localDateTime2;
    }

    /**
     * In this constructor the list goes into third and the Long into second, which is the reverse
     * of the parameter order; the comment branch reads them back the same way.
     */
    public CommentCallback(BackendApi backendApi, long j, String str, List list, Long l) {
        this.kind = 1;
        this.api = backendApi;
        this.id = j;
        this.first = str;
        this.third = list;
        this.second = l;
    }

    public final int kind;
    public final BackendApi api;
    public final long id;
    /**
     * These fields are shared by both kinds, so their runtime type depends on kind and not on the
     * field.
     */
    public final Object first;
    public final Object second;
    public final Object third;
}
