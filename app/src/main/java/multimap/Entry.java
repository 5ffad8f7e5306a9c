/*
 * Singly linked bucket node for LongMap; the key is fixed, the value replaceable.
 */
package multimap;

public final class Entry {
    public final long key;
    public Object value;
    public Entry next;

    public Entry(long key, Object value, Entry next) {
        this.key = key;
        this.value = value;
        this.next = next;
    }
}
