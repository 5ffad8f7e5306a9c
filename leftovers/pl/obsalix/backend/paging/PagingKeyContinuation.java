/*
 * Resume state for the static PagedLoader.loadPageInternal, with key, pageIndex and items held
 * across suspensions. invokeSuspend records the result, sets label's highest bit and re-enters
 * with the loader, 0 and itself.
 */
package pl.obsalix.backend.paging;

public final class PagingKeyContinuation extends ze.c_2 {
    public PagingKeyContinuation(PagedLoader loader, ze.c_2 completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return PagedLoader.loadPageInternal(loader, 0, this);
    }

    Object result;
    final PagedLoader loader;
    Object key;
    int pageIndex;
    int label;
    Object items;
}
