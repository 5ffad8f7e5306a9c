/*
 * Lists the two nick-screen inputs and builds, once at class load, a map that gives every field
 * the shared EmptyTile state. getDefaultStates returns that same map instance on every call rather
 * than a copy, and getEntries returns the entries made from values().
 */
package pl.obsalix.smaker.accountlogin.nick;

import app.common.EmptyTile;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public enum NickField {
    Username,
    Agreement;

    private static final EnumEntries entries;
    public static final NickFieldCompanion Companion;
    private static final Map<NickField, EmptyTile> defaultStates;

    public static final Map getDefaultStates() {
        return defaultStates;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    private NickField() {
    }

    static {
        entries = EnumEntriesKt.enumEntries(values());
        Companion = new NickFieldCompanion();
        // Every field starts out in the empty state.
        int mapCapacity;
        // The capacity always ends up as 16: mapCapacity gives 3 when the 2 entries are counted,
        // or 14 when the fallback size 10 is used, and both are raised to 16.
        Map map = new LinkedHashMap<>((mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10))) < 16 ? 16 : mapCapacity);
        // Walks entries with hasNext and next, so the LinkedHashMap keeps its keys in the order
        // entries yields them.
        java.util.Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Object field = iterator.next();
            map.put(field, EmptyTile.instance);
        }
        defaultStates = map;
    }
}
