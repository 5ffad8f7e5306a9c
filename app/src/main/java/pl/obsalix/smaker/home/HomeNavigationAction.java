/*
 * Empty abstract base for home navigation actions such as back, search and contents slider.
 */
package pl.obsalix.smaker.home;

@SuppressWarnings("WeakerAccess")
public abstract class HomeNavigationAction {
}
