/*
 * Four home tabs, LATEST, OCCASIONAL, ARTICLES and CATEGORY, with an entries list built once.
 */
package pl.obsalix.smaker.home;

import app.enums.EnumEntries;
import app.signals.EnumEntriesHelper;

public enum HomeTab {
    LATEST, OCCASIONAL, ARTICLES, CATEGORY
    ;
    private static final EnumEntries<HomeTab> entries = EnumEntriesHelper.enumEntries(HomeTab.values());
}
