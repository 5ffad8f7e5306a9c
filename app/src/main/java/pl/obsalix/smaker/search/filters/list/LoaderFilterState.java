/*
 * Filter row state tagged FilterListType.Loader. LOADER is the shared instance built at class
 * load.
 */
package pl.obsalix.smaker.search.filters.list;

public final class LoaderFilterState extends FilterTypeHolder {
    public static final LoaderFilterState LOADER;

    public LoaderFilterState(final FilterListType type) {
        super(type);
    }

    static {
        LOADER = new LoaderFilterState(FilterListType.Loader);
    }
}
