/*
 * Shared event instance that the root click listener sends to request a refresh.
 */
package pl.obsalix.smaker.shopping.root;


public final class RefreshEvent extends RootIntent {
    public static final RefreshEvent INSTANCE = new RefreshEvent();
}
