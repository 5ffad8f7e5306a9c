/*
 * Two singleton view states; the splash view model starts wrapped in LOADING.
 */
package pl.obsalix.smaker.splash;

import viewstate.ViewEvent;

public final class SplashViewState extends ViewEvent {
    public static final SplashViewState READY = new SplashViewState();
    public static final SplashViewState LOADING = new SplashViewState();
}
