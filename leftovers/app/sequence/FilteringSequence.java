/*
 * Sequence that pairs a source with a predicate; mode picks the iterator: 0 gives a
 * FilteringIterator that skips transformed elements the predicate accepts, and anything else gives
 * a FilteringSequenceIterator.
 */
package app.sequence;

import app.functions2.UnaryFunction;

import java.util.Iterator;

public final class FilteringSequence implements DroppableSequence {
    public final int mode;
    public final Object source;
    public final UnaryFunction predicate;

    public FilteringSequence(Object source, UnaryFunction predicate, int mode) {
        this.mode = mode;
        this.source = source;
        this.predicate = predicate;
    }

    @Override // app.sequence.DroppableSequence
    public Iterator iterator() {
        switch (this.mode) {
            case 0:
                // This path requires source to be a TransformingSequence.
                return new FilteringIterator(this);
            default:
                return new FilteringSequenceIterator(this);
        }
    }
}
