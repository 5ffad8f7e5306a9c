package pl.obsalix.smaker.search.result;

/**
 * Kinds of rows in the search result list, each with its own holder.
 */
public enum ResultType {
    Header,
    Ad,
    Content;
    
    private static final af.a_2 entries = b5.j_2.b(ResultType.values());
}
