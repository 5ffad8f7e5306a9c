package pl.obsalix.smaker.search.result;

/**
 * Kinds of rows in the search result list, each with its own holder.
 */
public enum ResultType {
    Header,
    Ad,
    Content;
    
    private static final kotlin.enums.EnumEntries<ResultType> entries = kotlin.enums.EnumEntriesKt.enumEntries(ResultType.values());
}
