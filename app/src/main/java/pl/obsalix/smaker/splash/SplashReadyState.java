/*
 * Shared singleton marker for the ready state, which the splash view model starts in.
 */
package pl.obsalix.smaker.splash;

public final class SplashReadyState extends SplashState {
    public static final SplashReadyState INSTANCE = new SplashReadyState();
}
