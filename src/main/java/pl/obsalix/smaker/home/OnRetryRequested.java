/*
 * Stateless singleton event extending AdPlaces; reuse the shared instance.
 */
package pl.obsalix.smaker.home;

import events.AdPlaces;

public final class OnRetryRequested extends AdPlaces {
    public static final OnRetryRequested instance = new OnRetryRequested();
}
