/*
 * Three home list kinds, LATEST, OCCASIONAL and ARTICLES, with an entries list built once; unlike
 * HomeTab it has no CATEGORY.
 */
package pl.obsalix.smaker.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeListKind {
    LATEST, OCCASIONAL, ARTICLES,
    ;
    private static final EnumEntries<HomeListKind> entries = EnumEntriesKt.enumEntries(HomeListKind.values());
}
