/*
 * Maps SearchResultItemType ordinals to case numbers: Header is 1, Ad is 2 and Content is 3.
 */
package pl.obsalix.smaker.search;

import pl.obsalix.smaker.search.result.SearchResultItemType;

// Ordinal lookup table for switches over SearchResultItemType
public abstract class SearchResultTypeMap {
    public static final int[] $SwitchMap$pl$obsalix$smaker$search$result$SearchResultItemType;

    static {
        // The array is sized from values(), so any constant not listed here keeps 0.
        final int[] mapping = new int[SearchResultItemType.values().length];
        // A constant missing at run time skips only its own line, because its NoSuchFieldError is
        // caught.
        try {
            mapping[SearchResultItemType.Header.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchResultItemType.Ad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchResultItemType.Content.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pl$obsalix$smaker$search$result$SearchResultItemType = mapping;
    }
}
