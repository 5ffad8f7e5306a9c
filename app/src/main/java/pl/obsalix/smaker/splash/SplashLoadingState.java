/*
 * Shared singleton marker for the splash screen's loading state.
 */
package pl.obsalix.smaker.splash;

public final class SplashLoadingState extends SplashState {
    public static final SplashLoadingState INSTANCE = new SplashLoadingState();
}
