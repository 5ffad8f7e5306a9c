/*
 * Lookup table from SearchFilterType ordinal to switch case number. RecipeCategoryFilter maps to
 * 1, and a missing constant is skipped, leaving 0.
 */
package app.home;

public abstract class SearchFilterTypeMap {
    public static final int[] $SwitchMap$app$home$SearchFilterType;

    static {
        int[] map = new int[SearchFilterType.values().length];
        try {
            map[SearchFilterType.RecipeCategoryFilter.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$home$SearchFilterType = map;
    }
}
