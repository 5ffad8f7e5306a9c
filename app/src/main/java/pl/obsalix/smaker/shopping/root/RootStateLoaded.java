/*
 * Shared singleton RootState that marks the shopping root as loaded.
 */
package pl.obsalix.smaker.shopping.root;

public final class RootStateLoaded extends RootState {
    public static final RootStateLoaded INSTANCE = new RootStateLoaded();
}
