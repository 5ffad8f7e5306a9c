/*
 * List view over an array of LoadingState segments, with an int directory kept alongside. The
 * count and indexed access come straight from the segments array. The search methods first reject
 * any element that is not a LoadingState, returning false or -1, and only then defer to the
 * superclass search.
 */
package app.io;

import java.util.RandomAccess;

public final class SegmentedByteString extends kotlin.collections.e_2 implements RandomAccess {
    public final LoadingState[] segments;
    public final int[] directory;

    public SegmentedByteString(LoadingState[] segments, int[] directory) {
        super(0);
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public final int b() {
        // Returns the number of segments, not a number of bytes.
        return segments.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof LoadingState)) {
            return false;
        }
        return super.contains((LoadingState) element);
    }

    @Override
    public final Object get(int index) {
        // An index out of range throws ArrayIndexOutOfBoundsException from the array access.
        return segments[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof LoadingState)) {
            return -1;
        }
        return super.indexOf((LoadingState) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof LoadingState)) {
            return -1;
        }
        return super.lastIndexOf((LoadingState) element);
    }
}
