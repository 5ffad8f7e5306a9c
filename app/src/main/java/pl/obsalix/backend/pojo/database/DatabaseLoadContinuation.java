/*
 * Holds the suspended state of StatefulItemsDatabase.fetchItems, with two saved slots for values
 * needed after resuming.
 */
package pl.obsalix.backend.pojo.database;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DatabaseLoadContinuation extends ContinuationImpl {
    Object firstSaved;
    Object secondSaved;
    int label;
    Object result;
    final StatefulItemsDatabase outer;

    public DatabaseLoadContinuation(StatefulItemsDatabase source, kotlin.coroutines.Continuation continuation) {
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
