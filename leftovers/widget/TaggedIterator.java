/*
 * Base class whose four fields take different roles per method. For ElementSet iteration, index is
 * the next slot, lastIndex the slot last returned and expectedModCount the set's mod count.
 * readShort treats target as a ByteBuffer, lastIndex as a base offset and expectedModCount as a
 * length. setValue treats lastIndex as a minimum SDK level, index as a view tag key, target as the
 * value's Class and expectedModCount as the argument for notifyAccessibilityChange.
 */
package widget;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import pool.ObjectPool;

import viewcompat.DelegateAdapter;
import viewcompat.DelegateWrapper;
import viewcompat.ViewHelper;

import collection.ElementSet;

// The fields are shared by several subclasses; their meaning depends on which members a subclass uses.
public abstract class TaggedIterator {
    public int index;
    public int lastIndex;
    public int expectedModCount;
    public Object target;

    public TaggedIterator() {
        // Creates the shared ObjectPool with argument 19 on first construction when none exists
        // yet.
        if (ObjectPool.instance == null) {
            ObjectPool.instance = new ObjectPool(19);
        }
    }

    public int readShort(int offset) {
        // Offsets at or past the stored length return 0 without reading; with length 4 and base
        // 10, offset 2 reads the short at position 12 and offset 4 returns 0.
        if (offset < this.expectedModCount) {
            return ((ByteBuffer) this.target).getShort(this.lastIndex + offset);
        }
        return 0;
    }

    public void checkForComodification() {
        if (ElementSet.getModCount((ElementSet) this.target) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    // Moves the index past removed slots.
    public void skipRemoved() {
        while (true) {
            ElementSet elementSet = (ElementSet) this.target;
            int current = this.index;
            // A negative presence entry marks a removed slot; the loop stops at the first present
            // slot or at the end.
            if (current >= ElementSet.getLength(elementSet) || ElementSet.getPresenceArray(elementSet)[current] >= 0) {
                return;
            }
            this.index = current + 1;
        }
    }

    public boolean hasNext() {
        return this.index < ElementSet.getLength((ElementSet) this.target);
    }

    public void remove() {
        ElementSet elementSet = (ElementSet) this.target;
        checkForComodification();
        // lastIndex is -1 when no element is pending, either before the first next() or after a
        // remove.
        if (this.lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        elementSet.checkIsMutable();
        elementSet.removeAt(this.lastIndex);
        this.lastIndex = -1;
        // Taking the set's new count after this removal keeps the next comodification check from
        // throwing.
        this.expectedModCount = ElementSet.getModCount(elementSet);
    }

    public abstract Object readValue(View view);

    public abstract void writeValue(View view, Object obj);

    public abstract boolean shouldUpdate(Object obj, Object obj2);

    // On new enough platforms the value is written directly; otherwise it is kept as a view tag
    // and accessibility is notified of the change.
    public void setValue(View view, Object obj) {
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            writeValue(view, obj);
            return;
        }
        Object current;
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            current = readValue(view);
        } else {
            current = view.getTag(this.index);
            // A tag of some other type counts as absent, so shouldUpdate compares against null.
            if (!((Class) this.target).isInstance(current)) {
                current = null;
            }
        }
        if (shouldUpdate(current, obj)) {
            View.AccessibilityDelegate delegate = ViewHelper.getAccessibilityDelegate(view);
            DelegateWrapper wrapper;
            // An adapter's wrapper is reused, any other delegate gets wrapped, and with none a new
            // DelegateWrapper is installed, so the view always ends up with a wrapper.
            if (delegate == null) {
                wrapper = null;
            } else if (delegate instanceof DelegateAdapter) {
                wrapper = ((DelegateAdapter) delegate).wrapper;
            } else {
                wrapper = new DelegateWrapper(delegate);
            }
            ViewHelper.setAccessibilityDelegate(view, wrapper == null ? new DelegateWrapper() : wrapper);
            // The tag changes only when shouldUpdate approves, and notification follows the write
            // so it sees the new value.
            view.setTag(this.index, obj);
            ViewHelper.notifyAccessibilityChange(view, this.expectedModCount);
        }
    }

    /**
     * Leaves every field at its default and does not touch ObjectPool.
     */
    public TaggedIterator(int i) {
    }
}
