/*
 * A PagedLoader built with Integer.MAX_VALUE as its second argument.
 */
package pl.obsalix.backend.paging;

public abstract class UnboundedPageSource<R, T extends LocalIdHolder> extends PagedLoader<R, T> {
    public UnboundedPageSource(int pageSize) {
        super(pageSize, Integer.MAX_VALUE);
    }
}
