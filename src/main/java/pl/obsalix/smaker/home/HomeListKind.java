/*
 * Three home list kinds, LATEST, OCCASIONAL and ARTICLES, with an entries list built once; unlike
 * HomeTab it has no CATEGORY.
 */
package pl.obsalix.smaker.home;

import app.enums.EnumEntries;
import app.signals.EnumEntriesHelper;

public enum HomeListKind {
    LATEST, OCCASIONAL, ARTICLES,
    ;
    private static final EnumEntries<HomeListKind> entries = EnumEntriesHelper.enumEntries(HomeListKind.values());
}
