/*
 * Two singleton view states; the splash view model starts wrapped in LOADING.
 */
package pl.obsalix.smaker.splash;


public final class SplashViewState {
    public static final SplashViewState READY = new SplashViewState();
    public static final SplashViewState LOADING = new SplashViewState();
}
