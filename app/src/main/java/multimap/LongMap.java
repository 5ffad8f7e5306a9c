/*
 * Hash table from long keys to values that chains colliding keys through Entry nodes. put()
 * replaces the value of an equal key or prepends a new node, then doubles the table once size
 * passes threshold. buckets, capacity and threshold must be set before the first put, since
 * capacity is the divisor.
 */
package multimap;

public final class LongMap {
    public Entry[] buckets;
    public int capacity;
    public volatile int size;
    public int threshold;

    public final void put(long key, Class clazz) {
        // Folds the high 32 bits into the low ones and clears the sign bit so the modulo is never
        // negative; key 5 with capacity 16 lands in bucket 5.
        int hash = ((int) (key ^ (key >>> 32))) & Integer.MAX_VALUE;
        int oldCapacity = this.capacity;
        int bucketIndex = hash % oldCapacity;
        Entry firstEntry = this.buckets[bucketIndex];
        Entry currentEntry = firstEntry;
        while (currentEntry != null) {
            if (currentEntry.key == key) {
                currentEntry.value = clazz;
                return;
            }
            currentEntry = currentEntry.next;
        }
        this.buckets[bucketIndex] = new Entry(key, clazz, firstEntry);
        int newSize = this.size + 1;
        this.size = newSize;
        if (newSize > this.threshold) {
            // Double the table and move every entry into its new bucket.
            int newCapacity = oldCapacity * 2;
            Entry[] newBuckets = new Entry[newCapacity];
            Entry[] oldBuckets = this.buckets;
            int length = oldBuckets.length;
            for (int bucket = 0; bucket < length; bucket++) {
                Entry nextEntry;
                for (Entry entry = oldBuckets[bucket]; entry != null; entry = nextEntry) {
                    long entryKey = entry.key;
                    int newIndex = (((int) (entryKey ^ (entryKey >>> 32))) & Integer.MAX_VALUE) % newCapacity;
                    nextEntry = entry.next;
                    // Each entry is moved and prepended rather than copied, so a chain's order may
                    // reverse.
                    entry.next = newBuckets[newIndex];
                    newBuckets[newIndex] = entry;
                }
            }
            this.buckets = newBuckets;
            this.capacity = newCapacity;
            // The new threshold is 8/3 of the old capacity, which is 4/3 of the new one; growing
            // from 16 to 32 buckets sets it to 42.
            this.threshold = (oldCapacity * 8) / 3;
        }
    }
}
