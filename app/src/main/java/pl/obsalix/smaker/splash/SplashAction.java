/*
 * Three singleton actions that SplashViewModel.handleEvent tells apart with equals to pick the
 * work it starts.
 */
package pl.obsalix.smaker.splash;


public final class SplashAction {
    public static final SplashAction RETRY = new SplashAction();
    public static final SplashAction RESET = new SplashAction();
    public static final SplashAction LOAD = new SplashAction();
}
