/*
 * Stateless singleton event extending AdPlaces; reuse the shared instance.
 */
package pl.obsalix.smaker.home;

import events.AdPlaces;

public final class OnRefreshRequested extends AdPlaces {
    public static final OnRefreshRequested instance = new OnRefreshRequested();
}
