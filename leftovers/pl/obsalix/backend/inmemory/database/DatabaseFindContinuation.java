/*
 * Holds resume state for InMemoryDatabase.fetchItems, with value and key kept across suspensions.
 * invokeSuspend stores the result, sets label's highest bit and re-enters fetchItems with null and
 * itself.
 */
package pl.obsalix.backend.inmemory.database;

public final class DatabaseFindContinuation extends ze.c_2 {
    public DatabaseFindContinuation(InMemoryDatabase database, ze.c_2 completion) {
        super(completion);
        this.database = database;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return database.fetchItems(null, this);
    }

    final InMemoryDatabase database;
    Object result;
    Object value;
    Object key;
    int label;
}
