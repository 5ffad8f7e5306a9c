/*
 * Preview kinds, each with a numeric id and a JSON name, plus maps by id and by API name that are
 * built when the class loads. Of these, only the API-name map and apiName are exposed here.
 */
package pl.obsalix.backend.pojo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.google.gson.annotations.SerializedName;

public enum PreviewType {
    @SerializedName("content")
    CONTENT(1, "content"),
    @SerializedName("cookbook")
    COOKBOOK(2, "cookbook");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The keys are autoboxed Long values 1 and 2, stored in declaration order.
     */
    private static final Map<Long, PreviewType> mapById;
    private static final Map<String, PreviewType> mapByApiName;
    private final long id;
    private final String apiName;

    static {
        // Two entries give a capacity below the floor, so both maps start with capacity 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(ENTRIES, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        Map linkedHashMap = new LinkedHashMap(capacity);
        for (Object entry : ENTRIES) {
            Object key = ((PreviewType) entry).id;
            linkedHashMap.put(key, entry);
        }
        mapById = linkedHashMap;
        EnumEntries enumEntries = ENTRIES;
        capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(enumEntries, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        linkedHashMap = new LinkedHashMap(capacity);
        for (Object entry : enumEntries) {
            Object v = ((PreviewType) entry).apiName;
            // A later constant with the same apiName would replace an earlier one, but "content"
            // and "cookbook" differ, so both entries stay.
            linkedHashMap.put(v, entry);
        }
        mapByApiName = linkedHashMap;
    }

    private PreviewType(long id, String apiName) {
        this.id = id;
        this.apiName = apiName;
    }

    /**
     * Returns the static map itself, so every call sees the same instance.
     */
    public static final Map getMapByApiName() {
        return mapByApiName;
    }

    public final String getApiName() {
        return this.apiName;
    }
}
