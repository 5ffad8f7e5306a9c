/*
 * Login method that holds one immutable name, set by its constructor.
 */
package app.common;

public abstract class ProviderBase extends LoginMethod {
    public final String name;

    public ProviderBase(String name) {
        this.name = name;
    }
}
