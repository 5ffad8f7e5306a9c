/*
 * Shared singleton RootState that marks the shopping root as loading.
 */
package pl.obsalix.smaker.shopping.root;

public final class RootStateLoading extends RootState {
    public static final RootStateLoading INSTANCE = new RootStateLoading();
}
