/*
 * Maps each element of a TransformingSequence's source through its transformer as it is read,
 * without buffering, and rejects removal.
 */
package app.sequence;

import app.markers.MappedMarker;

import java.util.Iterator;

public final class TransformingIterator implements Iterator, MappedMarker {
    public final TransformingSequence sequence;
    public final Iterator iterator;

    public TransformingIterator(TransformingSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.source.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // The transformer runs once per next call and hasNext never invokes it, so a source of
        // three elements gives exactly three calls.
        return this.sequence.transformer.invoke(this.iterator.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
