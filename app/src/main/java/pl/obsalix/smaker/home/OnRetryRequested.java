/*
 * Stateless singleton event extending ViewEvent; reuse the shared instance.
 */
package pl.obsalix.smaker.home;


public final class OnRetryRequested extends ViewEvent {
    public static final OnRetryRequested instance = new OnRetryRequested();
}
