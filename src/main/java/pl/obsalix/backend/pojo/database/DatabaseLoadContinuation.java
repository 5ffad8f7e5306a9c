/*
 * Holds the suspended state of StatefulItemsDatabase.fetchItems, with two saved slots for values
 * needed after resuming.
 */
package pl.obsalix.backend.pojo.database;

import app.coroutines.Continuation2;

public final class DatabaseLoadContinuation extends Continuation2 {
    Object firstSaved;
    Object secondSaved;
    int label;
    Object result;
    final StatefulItemsDatabase outer;

    public DatabaseLoadContinuation(StatefulItemsDatabase source, Continuation2 continuation) {
        super(continuation);
        this.outer = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // fetchItems takes only the continuation, so the flagged label alone tells it to resume.
        return this.outer.fetchItems(this);
    }
}
