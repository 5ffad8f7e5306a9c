/*
 * Holds resume state for DatabasePagingSource.load, keeping L$0 and count across suspensions.
 * invokeSuspend stores the result, sets label's highest bit and re-enters load with null and
 * itself.
 */
package pl.obsalix.backend.paging;

public final class RemoteFetchContinuation extends ze.c_2 {
    public RemoteFetchContinuation(DatabasePagingSource source, ze.c_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return source.load(null, this);
    }

    final DatabasePagingSource source;
    Object result;
    Object L$0;
    int label;
    int count;
}
