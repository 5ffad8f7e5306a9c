/*
 * Stateless singleton event extending AdPlaces; reuse the shared instance.
 */
package pl.obsalix.smaker.home;

import events.AdPlaces;

public final class OnLoadRequested extends AdPlaces {
    public static final OnLoadRequested instance = new OnLoadRequested();
}
