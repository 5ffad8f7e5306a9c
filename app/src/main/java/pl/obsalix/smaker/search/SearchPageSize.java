/*
 * Page size value held by TypedUtils. DEFAULT is 10 and is created once at class load.
 */
package pl.obsalix.smaker.search;

import app.util3.TypedUtils;

public final class SearchPageSize extends TypedUtils {
    public static final SearchPageSize DEFAULT;

    public SearchPageSize(final int i) {
        super(i);
    }

    static {
        DEFAULT = new SearchPageSize(10);
    }
}
