/*
 * Two tile kinds, Content and Local, with an entries list built once from values().
 */
package pl.obsalix.smaker.cookbooks.root;

import app.enums.EnumEntries;
import app.signals.EnumEntriesHelper;

public enum TileType {
    Content, Local;
    private static final EnumEntries<TileType> entries = EnumEntriesHelper.enumEntries(TileType.values());
}
