/*
 * Carries resume state for PagedList.isEmpty, with one L$ slot preserved. invokeSuspend stores the
 * incoming result, sets label's highest bit and calls isEmpty again, passing itself.
 */
package pl.obsalix.backend.paging;

public final class PagingRefreshContinuation extends ze.c_2 {
    public PagingRefreshContinuation(PagedList list, ze.c_2 completion) {
        super(completion);
        this.list = list;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return list.isEmpty(this);
    }

    final PagedList list;
    Object result;
    Object L$0;
    int label;
}
