/*
 * Subclass of p0 that holds one immutable name, set by its constructor.
 */
package app.common;

import androidx.work.p0;

public abstract class ProviderBase extends p0 {
    public final String name;

    public ProviderBase(String name) {
        this.name = name;
    }
}
