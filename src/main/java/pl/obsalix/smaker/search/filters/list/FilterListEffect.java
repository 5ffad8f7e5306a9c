/*
 * Two distinct shared ArticleListEvent instances with no fields, told apart only by which static
 * field holds them.
 */
package pl.obsalix.smaker.search.filters.list;

import effects.ArticleListEvent;

public final class FilterListEffect extends ArticleListEvent {
    public static final FilterListEffect VARIANTB;
    public static final FilterListEffect VARIANTC;

    static {
        VARIANTB = new FilterListEffect();
        VARIANTC = new FilterListEffect();
    }
}
