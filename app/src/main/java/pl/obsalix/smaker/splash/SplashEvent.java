/*
 * Events the splash view model receives from outside its own actions: ACTIVITY_RESULT_OK is sent
 * when an activity the splash started for a result returns RESULT_OK.
 */
package pl.obsalix.smaker.splash;

public final class SplashEvent {
    public static final SplashEvent ACTIVITY_RESULT_OK = new SplashEvent();
}
