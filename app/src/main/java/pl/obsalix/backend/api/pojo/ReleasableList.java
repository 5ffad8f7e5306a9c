/*
 * An ArrayList of Cancelable items that is itself Cancelable, so cancelling the list cancels every
 * element. Lookup and removal reject non-Cancelable arguments before searching.
 */
package pl.obsalix.backend.api.pojo;

import java.util.ArrayList;
import java.util.Iterator;

import pl.obsalix.backend.api.Cancelable;

public final class ReleasableList<T extends Cancelable> extends ArrayList<T> implements Cancelable {

    @Override
    public final void cancel() {
        // Elements are cancelled in list order; a null element throws NullPointerException and
        // stops the rest.
        Iterator<T> it = iterator();
        while (it.hasNext()) {
            it.next().cancel();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        // null also fails instanceof, so contains(null) is false even if the list holds a null.
        if (!(obj instanceof Cancelable)) return false;
        return super.contains((Cancelable) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        // Same guard as contains: a non-Cancelable or null argument gives -1 with no scan.
        if (!(obj instanceof Cancelable)) return -1;
        return super.indexOf((Cancelable) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Cancelable)) return -1;
        return super.lastIndexOf((Cancelable) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof Cancelable)) return false;
        return super.remove((Cancelable) obj);
    }
}
