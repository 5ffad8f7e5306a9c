/*
 * Shared sequence with no elements: iterating yields nothing, and dropping any count, even zero or
 * negative, returns the same single instance.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

public final class EmptySequence implements DroppableSequence, CountedSequence {

    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override // app.sequence.CountedSequence
    public DroppableSequence drop(int i) {
        return INSTANCE;
    }

    @Override // app.sequence.DroppableSequence
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
