/*
 * Two tile kinds, Content and Local, with an entries list built once from values().
 */
package pl.obsalix.smaker.cookbooks.root;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TileType {
    Content, Local;
    private static final EnumEntries<TileType> entries = EnumEntriesKt.enumEntries(TileType.values());
}
