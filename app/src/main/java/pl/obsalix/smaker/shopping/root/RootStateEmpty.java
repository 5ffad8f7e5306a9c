/*
 * Shared singleton RootState for a shopping root with nothing to show.
 */
package pl.obsalix.smaker.shopping.root;

public final class RootStateEmpty extends RootState {
    public static final RootStateEmpty INSTANCE = new RootStateEmpty();
}
