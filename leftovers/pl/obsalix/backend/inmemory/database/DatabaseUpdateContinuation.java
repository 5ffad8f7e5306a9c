/*
 * Carries resume state for InMemoryDatabase.fetchTitledPreviews and keeps extra, value and key
 * between suspensions. invokeSuspend stores the result, sets label's highest bit and re-enters
 * fetchTitledPreviews with null and itself.
 */
package pl.obsalix.backend.inmemory.database;

public final class DatabaseUpdateContinuation extends ze.c_2 {
    public DatabaseUpdateContinuation(InMemoryDatabase database, ze.c_2 completion) {
        super(completion);
        this.database = database;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return database.fetchTitledPreviews(null, this);
    }

    final InMemoryDatabase database;
    Object result;
    Object extra;
    Object value;
    Object key;
    int label;
}
