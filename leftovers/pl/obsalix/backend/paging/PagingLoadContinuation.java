/*
 * Holds resume state for the static PagedList.prependItem, with four L$ slots kept across
 * suspensions. invokeSuspend saves the result, sets label's highest bit and re-enters with the
 * list, null and itself.
 */
package pl.obsalix.backend.paging;

public final class PagingLoadContinuation extends ze.c_2 {
    public PagingLoadContinuation(PagedList list, ze.c_2 completion) {
        super(completion);
        this.list = list;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return PagedList.prependItem(list, null, this);
    }

    final PagedList list;
    Object result;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
}
