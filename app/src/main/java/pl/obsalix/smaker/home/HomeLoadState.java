/*
 * Five home load states, Loading, Error, NoData, Loaded and DatabaseUpdated, with an entries list
 * built once.
 */
package pl.obsalix.smaker.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeLoadState {
    Loading, Error, NoData, Loaded, DatabaseUpdated
    ;
    private static final EnumEntries<HomeLoadState> entries = EnumEntriesKt.enumEntries(HomeLoadState.values());
}
