/*
 * Selects which set implementation MultiMap creates for a key's values.
 */
package multimap;

public enum SetType {
    REGULAR,
    THREAD_SAFE
}
