/*
 * Stateless singleton event extending ViewEvent; reuse the shared instance.
 */
package pl.obsalix.smaker.home;


public final class OnLoadRequested extends ViewEvent {
    public static final OnLoadRequested instance = new OnLoadRequested();
}
