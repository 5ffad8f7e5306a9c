/*
 * Resume state for the static AbstractPagingDatabase.loadPageSafely, with page, items and key
 * preserved between suspensions. invokeSuspend records the result, sets label's highest bit and
 * re-enters with the database, 0 and itself.
 */
package pl.obsalix.backend.paging;

public final class RemoteMediatorContinuation extends ze.c_2 {
    public RemoteMediatorContinuation(AbstractPagingDatabase database, ze.c_2 completion) {
        super(completion);
        this.database = database;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return AbstractPagingDatabase.loadPageSafely(database, 0, this);
    }

    final AbstractPagingDatabase database;
    Object result;
    int label;
    int page;
    Object items;
    Object key;
}
