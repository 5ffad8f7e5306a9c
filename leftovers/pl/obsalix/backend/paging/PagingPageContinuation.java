/*
 * Resume state for PagedList.fetchPage, with three L$ slots kept between suspensions. When resumed
 * it records the result, sets the highest bit of label and calls fetchPage with 0, 0 and itself.
 */
package pl.obsalix.backend.paging;

public final class PagingPageContinuation extends ze.c_2 {
    public PagingPageContinuation(PagedList list, ze.c_2 completion) {
        super(completion);
        this.list = list;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return list.fetchPage(0, 0, this);
    }

    final PagedList list;
    Object result;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
}
