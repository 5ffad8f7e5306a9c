/*
 * Stateless singleton home navigation action; reuse the shared instance.
 */
package pl.obsalix.smaker.home;

@SuppressWarnings("WeakerAccess")
public final class NavigateBackAction extends HomeNavigationAction{
    public static final NavigateBackAction instance = new NavigateBackAction();
}
