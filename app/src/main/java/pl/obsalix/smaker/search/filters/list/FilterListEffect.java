/*
 * Two distinct shared FiltersLoadState instances with no fields, told apart only by which static
 * field holds them: Loading and Content.
 */
package pl.obsalix.smaker.search.filters.list;


public final class FilterListEffect extends FiltersLoadState {
    public static final FilterListEffect Loading;
    public static final FilterListEffect Content;

    static {
        Loading = new FilterListEffect();
        Content = new FilterListEffect();
    }
}
