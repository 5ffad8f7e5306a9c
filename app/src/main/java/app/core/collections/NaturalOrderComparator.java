/*
 * Singleton comparator that orders objects by their natural Comparable ordering.
 */
package app.core.collections;

import java.util.Comparator;

public enum NaturalOrderComparator implements Comparator {
    INSTANCE;
    
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Throws ClassCastException when the first argument is not Comparable.
        return ((Comparable) obj).compareTo(obj2);
    }
}
