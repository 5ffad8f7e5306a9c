/*
 * A single shared instance of a SignInState subclass, standing for a valid field; it declares no
 * fields of its own.
 */
package app.common;

public final class EmptyTile extends SignInState {
    public static final EmptyTile instance = new EmptyTile();
}
