/*
 * Five distinct shared FiltersAction instances with no fields, so callers tell them apart only by
 * which static field holds them: Clear (leave without a result), Back (accept and return the
 * selection), RequestFocus and AddFilter (reload the filters), OnAdapterChanged (after a content
 * render). All five are created together at class load.
 */
package pl.obsalix.smaker.search.filters.list;


public final class FilterListAction extends FiltersAction {
    public static final FilterListAction Clear;
    public static final FilterListAction Back;
    public static final FilterListAction RequestFocus;
    public static final FilterListAction AddFilter;
    public static final FilterListAction OnAdapterChanged;

    static {
        Clear = new FilterListAction();
        Back = new FilterListAction();
        RequestFocus = new FilterListAction();
        AddFilter = new FilterListAction();
        OnAdapterChanged = new FilterListAction();
    }
}
