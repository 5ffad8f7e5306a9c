/*
 * Holds resume state for the static PagedList.removeItems, with four L$ slots kept across
 * suspensions. invokeSuspend records the result, sets label's highest bit and re-enters
 * removeItems with the list, null and itself.
 */
package pl.obsalix.backend.paging;

public final class PagingAppendContinuation extends ze.c_2 {
    public PagingAppendContinuation(PagedList list, ze.c_2 completion) {
        super(completion);
        this.list = list;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return PagedList.removeItems(list, null, this);
    }

    final PagedList list;
    Object result;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
}
