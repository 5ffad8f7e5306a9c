/*
 * A single shared instance of a CommentWithUserData subclass that declares no fields of its own.
 */
package app.common;

public final class EmptyTile extends CommentWithUserData {
    public static final EmptyTile instance = new EmptyTile();
}
