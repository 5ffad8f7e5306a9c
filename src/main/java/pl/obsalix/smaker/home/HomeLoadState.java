/*
 * Five home load states, Loading, Error, NoData, Loaded and DatabaseUpdated, with an entries list
 * built once.
 */
package pl.obsalix.smaker.home;

import app.enums.EnumEntries;
import app.signals.EnumEntriesHelper;

public enum HomeLoadState {
    Loading, Error, NoData, Loaded, DatabaseUpdated
    ;
    private static final EnumEntries<HomeLoadState> entries = EnumEntriesHelper.enumEntries(HomeLoadState.values());
}
