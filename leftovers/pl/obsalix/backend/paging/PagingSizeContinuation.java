/*
 * Keeps resume state for PagedLoader.buildPage, with index preserved between suspensions.
 * invokeSuspend stores the result, sets label's highest bit and calls buildPage with 0 and itself.
 */
package pl.obsalix.backend.paging;

public final class PagingSizeContinuation extends ze.c_2 {
    public PagingSizeContinuation(PagedLoader loader, ze.c_2 completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return loader.buildPage(0, this);
    }

    Object result;
    final PagedLoader loader;
    int index;
    int label;
}
