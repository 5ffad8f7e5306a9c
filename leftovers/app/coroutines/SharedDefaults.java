/*
 * Holds a settable current k, a fixed defaults k, and a box helper that discards its Integer.
 */
package app.coroutines;

import j3.k;

public abstract class SharedDefaults {

    public static k current;
    public static final k defaults = new k(null, null, null, 27);

    public static final void box(int value) {
        new Integer(value);
    }
}
