/*
 * Five distinct shared FiltersAction instances with no fields, so callers tell them apart only by
 * which static field holds them. All five are created together at class load.
 */
package pl.obsalix.smaker.search.filters.list;


public final class FilterListAction extends FiltersAction {
    public static final FilterListAction VARIANTB;
    public static final FilterListAction VARIANTC;
    public static final FilterListAction VARIANTD;
    public static final FilterListAction VARIANTE;
    public static final FilterListAction VARIANTF;

    static {
        VARIANTB = new FilterListAction();
        VARIANTC = new FilterListAction();
        VARIANTD = new FilterListAction();
        VARIANTE = new FilterListAction();
        VARIANTF = new FilterListAction();
    }
}
