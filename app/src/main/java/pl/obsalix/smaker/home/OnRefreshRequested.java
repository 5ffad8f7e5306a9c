/*
 * Stateless singleton event extending ViewEvent; reuse the shared instance.
 */
package pl.obsalix.smaker.home;


public final class OnRefreshRequested extends ViewEvent {
    public static final OnRefreshRequested instance = new OnRefreshRequested();
}
