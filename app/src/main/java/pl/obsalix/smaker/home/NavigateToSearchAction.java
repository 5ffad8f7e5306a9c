/*
 * Stateless singleton home navigation action; reuse the shared instance.
 */
package pl.obsalix.smaker.home;

@SuppressWarnings("WeakerAccess")
public final class NavigateToSearchAction extends HomeNavigationAction{
    public static final NavigateToSearchAction instance = new NavigateToSearchAction();
}
