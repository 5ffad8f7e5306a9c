/*
 * Two distinct shared FiltersLoadState instances with no fields, told apart only by which static
 * field holds them.
 */
package pl.obsalix.smaker.search.filters.list;


public final class FilterListEffect extends FiltersLoadState {
    public static final FilterListEffect VARIANTB;
    public static final FilterListEffect VARIANTC;

    static {
        VARIANTB = new FilterListEffect();
        VARIANTC = new FilterListEffect();
    }
}
