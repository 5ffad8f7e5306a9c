/*
 * Empty base type that the loading and ready state singletons extend.
 */
package pl.obsalix.smaker.splash;

public abstract class SplashState {
}
