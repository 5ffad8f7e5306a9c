/*
 * Carries resume state for AbstractPagingDatabase.loadPage, keeping page across suspensions. On
 * resumption it stores the result, sets the highest bit of label and calls loadPage with 0 and
 * itself.
 */
package pl.obsalix.backend.paging;

public final class RemoteMediatorPrependContinuation extends ze.c_2 {
    public RemoteMediatorPrependContinuation(AbstractPagingDatabase database, ze.c_2 completion) {
        super(completion);
        this.database = database;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return database.loadPage(0, this);
    }

    final AbstractPagingDatabase database;
    Object result;
    int label;
    int page;
}
