/*
 * Resume state for InMemoryDatabase.fetchItemsAlt, with value and key preserved between
 * suspensions. On resumption it records the result, sets the highest bit of label and calls
 * fetchItemsAlt with null and itself.
 */
package pl.obsalix.backend.inmemory.database;

public final class DatabaseInsertContinuation extends ze.c_2 {
    public DatabaseInsertContinuation(InMemoryDatabase database, ze.c_2 completion) {
        super(completion);
        this.database = database;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return database.fetchItemsAlt(null, this);
    }

    final InMemoryDatabase database;
    Object result;
    Object value;
    Object key;
    int label;
}
