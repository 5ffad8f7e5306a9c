/*
 * Four home tabs, LATEST, OCCASIONAL, ARTICLES and CATEGORY, with an entries list built once.
 */
package pl.obsalix.smaker.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeTab {
    LATEST, OCCASIONAL, ARTICLES, CATEGORY
    ;
    private static final EnumEntries<HomeTab> entries = EnumEntriesKt.enumEntries(HomeTab.values());
}
