/*
 * Adapts a string into a request on BackendApi's primaryApi. invoke builds headers from the
 * string, then uses branch to pick the call: 0 runs queryPage and any other value runs queryList,
 * both with the stored query and limit.
 */
package pl.obsalix.backend.api;

public final class ApiQueryFunction implements kotlin.jvm.functions.Function1<String, retrofit2.Call<?>> {
    /**
     * Arguments are stored shifted: app becomes query, query becomes limit, and limit selects
     * branch.
     */
    public ApiQueryFunction(BackendApi api, String app, int query, int limit) {
        this.api = api;
        this.query = app;
        this.limit = query;
        this.branch = limit;
    }

    @Override
    public final retrofit2.Call<?> invoke(String object) {
        // A non-String argument fails here with ClassCastException.
        String str = (String) object;
        switch (branch) {
            case 0: {
                BackendApi backendApi = api;
                return backendApi.primaryApi.queryPage(backendApi.buildHeaders(str), query, limit);
            }
            default: {
                BackendApi backendApi2 = api;
                return backendApi2.primaryApi.queryList(backendApi2.buildHeaders(str), query, limit);
            }
        }
    }

    public final int branch;

    public final BackendApi api;

    public final String query;

    public final int limit;
}
