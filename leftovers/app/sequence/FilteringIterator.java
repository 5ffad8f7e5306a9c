/*
 * Lazy filtering iterator whose mode is fixed by the constructor used. Mode 0 reads a
 * FilteringSequence through a TransformingIterator and keeps only the transformed elements the
 * predicate rejects, so transformed [a, b, c] with a predicate accepting only b yields a, then c.
 * Mode 1 reads a TransformingSequence's source and treats its transformer as a Boolean test,
 * yielding elements until the first rejection, so [2, 4, 5, 6] with an even test yields 2, then 4.
 * Both modes share a one-element look-ahead that hasNext or next fills and next consumes.
 */
package app.sequence;

import app.functions.SwitchLambda;
import app.markers.MappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, MappedMarker {
    public Object nextItem;
    /**
     * 0 selects the negated filter and any other value selects the take-while test; only the two
     * constructors assign it.
     */
    public final int mode;
    public final DroppableSequence sequence;
    /**
     * In mode 0 this is a TransformingIterator; in mode 1 it is the raw source iterator.
     */
    public final Iterator iterator;
    // -1: not computed yet, 0: no more elements, 1: nextItem is ready
    public int nextState;

    public FilteringIterator(FilteringSequence sequence) {
        this.mode = 0;
        this.sequence = sequence;
        // The cast throws ClassCastException unless the filtering sequence's source is a
        // TransformingSequence.
        this.iterator = new TransformingIterator((TransformingSequence) sequence.source);
        this.nextState = -1;
    }

    // Skips elements the predicate accepts.
    public void computeNextNegated() {
        FilteringSequence filteringSequence = (FilteringSequence) this.sequence;
        while (true) {
            Iterator iterator = this.iterator;
            if (!iterator.hasNext()) {
                this.nextState = 0;
                return;
            }
            Object next = iterator.next();
            // The predicate must be a SwitchLambda that returns a Boolean; a null result would
            // throw when it is unboxed.
            if (!(Boolean) ((SwitchLambda) filteringSequence.predicate).invoke(next)) {
                this.nextItem = next;
                this.nextState = 1;
                return;
            }
        }
    }

    // Takes the next element only while the predicate accepts it.
    public void computeNext() {
        Iterator iterator = this.iterator;
        if (iterator.hasNext()) {
            Object next = iterator.next();
            if ((Boolean) ((TransformingSequence) this.sequence).transformer.invoke(next)) {
                this.nextState = 1;
                this.nextItem = next;
                return;
            }
        }
        // Reached on exhaustion or on the first rejection; because only state -1 triggers a
        // recompute, 0 sticks and later source elements are never read.
        this.nextState = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.nextState == -1) {
                    computeNextNegated();
                }
                return this.nextState == 1;
            default:
                if (this.nextState == -1) {
                    computeNext();
                }
                return this.nextState == 1;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                {
                    if (this.nextState == -1) {
                        computeNextNegated();
                    }
                    if (this.nextState == 0) {
                        throw new NoSuchElementException();
                    }
                    Object obj = this.nextItem;
                    // Dropping the reference and resetting to -1 makes the next hasNext or next
                    // fetch a fresh element.
                    this.nextItem = null;
                    this.nextState = -1;
                    return obj;
                }
            default:
                {
                    if (this.nextState == -1) {
                        computeNext();
                    }
                    if (this.nextState == 0) {
                        throw new NoSuchElementException();
                    }
                    Object obj = this.nextItem;
                    this.nextItem = null;
                    this.nextState = -1;
                    return obj;
                }
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public FilteringIterator(TransformingSequence sequence) {
        this.mode = 1;
        this.sequence = sequence;
        this.iterator = sequence.source.iterator();
        this.nextState = -1;
    }
}
