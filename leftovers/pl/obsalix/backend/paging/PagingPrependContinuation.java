/*
 * Resume state for the static PagedList.replaceItem, with five L$ slots held between suspensions.
 * invokeSuspend saves the result, sets the highest bit of label and calls replaceItem with the
 * list, two nulls and itself.
 */
package pl.obsalix.backend.paging;

public final class PagingPrependContinuation extends ze.c_2 {
    public PagingPrependContinuation(PagedList list, ze.c_2 completion) {
        super(completion);
        this.list = list;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return PagedList.replaceItem(list, null, null, this);
    }

    final PagedList list;
    Object result;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
}
