/*
 * Shared singleton RootState that marks the shopping root as failed.
 */
package pl.obsalix.smaker.shopping.root;

public final class RootStateError extends RootState {
    public static final RootStateError INSTANCE = new RootStateError();
}
