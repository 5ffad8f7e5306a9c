/*
 * Lists the five sign-up inputs and builds, once at class load, a map that gives every field the
 * shared EmptyTile state. getDefaultStates hands back that same map instance on every call, not a
 * copy, and getEntries returns the entries made from values().
 */
package pl.obsalix.smaker.accountlogin.signup;

import app.common.EmptyTile;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public enum SignUpField {
    Username,
    Email,
    Password,
    Repassword,
    Agreement;

    private static final EnumEntries entries;
    public static final SignUpFieldCompanion Companion;
    private static final Map<SignUpField, EmptyTile> defaultStates;

    public static final Map getDefaultStates() {
        return defaultStates;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    private SignUpField() {
    }

    static {
        entries = EnumEntriesKt.enumEntries(values());
        Companion = new SignUpFieldCompanion();
        // Every field starts out in the empty state.
        int mapCapacity;
        // With 5 entries mapCapacity gives 7, or 14 if the fallback size 10 is used; either is
        // below 16, so the map starts at capacity 16.
        Map map = new LinkedHashMap<>((mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10))) < 16 ? 16 : mapCapacity);
        // Iterates entries with hasNext and next, so the LinkedHashMap keeps its keys in the order
        // entries yields them.
        java.util.Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Object field = iterator.next();
            map.put(field, EmptyTile.instance);
        }
        defaultStates = map;
    }
}
