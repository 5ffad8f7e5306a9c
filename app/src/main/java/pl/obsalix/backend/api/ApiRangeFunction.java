/*
 * Turns a string into a paged request on BackendApi's primaryApi, with headers built from that
 * string. When branch is 0 it fetches the category page keyed by FeedCategory.OCCASIONAL_RECIPES;
 * any other branch fetches a page of notifications.
 */
package pl.obsalix.backend.api;

public final class ApiRangeFunction implements kotlin.jvm.functions.Function1<String, retrofit2.Call<?>> {
    /**
     * The query argument is kept as offset, which both branches pass along with limit.
     */
    public ApiRangeFunction(BackendApi api, int query, int limit, int branch) {
        this.api = api;
        this.offset = query;
        this.limit = limit;
        this.branch = branch;
    }

    @Override
    public final retrofit2.Call<?> invoke(String object) {
        // A non-String argument throws ClassCastException before any request is built.
        String str = (String) object;
        switch (branch) {
            case 0: {
                BackendApi a = api;
                return a.primaryApi.getCategoryPage(a.buildHeaders(str), null, FeedCategory.OCCASIONAL_RECIPES.getKey(), null, offset, limit);
            }
            default: {
                BackendApi a2 = api;
                return a2.primaryApi.getNotifications(a2.buildHeaders(str), offset, limit);
            }
        }
    }

    public final int branch;

    public final int limit;

    public final int offset;

    public final BackendApi api;
}
