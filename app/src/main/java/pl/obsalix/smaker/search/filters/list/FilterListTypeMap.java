/*
 * Maps FilterListType ordinals to case numbers: Photo is 1 and SelectFilter is 2. Loader is not
 * listed, so its slot stays 0 and a switch sends it to the default branch.
 */
package pl.obsalix.smaker.search.filters.list;

// Ordinal lookup table for switches over FilterListType
public abstract class FilterListTypeMap {
    public static final int[] $SwitchMap$pl$obsalix$smaker$search$filters$list$FilterListType;

    static {
        final int[] mapping = new int[FilterListType.values().length];
        try {
            mapping[FilterListType.Photo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FilterListType.SelectFilter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pl$obsalix$smaker$search$filters$list$FilterListType = mapping;
    }
}
