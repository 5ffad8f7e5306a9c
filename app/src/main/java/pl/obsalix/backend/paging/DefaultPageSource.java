/*
 * A PagedLoader that passes 30 as its second constructor argument unless the caller supplies
 * maxPages.
 */
package pl.obsalix.backend.paging;

public abstract class DefaultPageSource<R, T extends LocalIdHolder> extends PagedLoader<R, T> {
    public DefaultPageSource(int pageSize) {
        super(pageSize, 30);
    }

    public DefaultPageSource(int pageSize, int maxPages) {
        super(pageSize, maxPages);
    }
}
