/*
 * Maps API status strings to enum constants. The static block indexes every constant by its
 * apiName in a LinkedHashMap, in declaration order, and getMapByApiName hands out that map for
 * lookups.
 */
package app.status;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntriesKt;

public enum ApiStatus {
    Processing("processing"),
    NotFound("not_found"),
    Ready("ready");

    private static final kotlin.enums.EnumEntries<ApiStatus> entries;
    private static final Map<String, ApiStatus> mapByApiName;
    private final String apiName;

    static {
        entries = EnumEntriesKt.enumEntries(values());
        ApiStatus[] statuses = values();
        // Whatever mapCapacity returns, the map capacity never goes below 16.
        int capacity = MapsKt.mapCapacity(statuses.length);
        if (capacity < 16) {
            capacity = 16;
        }
        Map<String, ApiStatus> map = new LinkedHashMap<>(capacity);
        for (ApiStatus status : statuses) {
            // A repeated apiName would replace the earlier constant. A lookup such as get("ready")
            // gives Ready, and a string that is not a key gives null.
            map.put(status.apiName, status);
        }
        mapByApiName = map;
    }

    ApiStatus(String apiName) {
        this.apiName = apiName;
    }

    /**
     * Returns the same map instance on every call, not a copy.
     */
    public static final Map getMapByApiName() {
        return mapByApiName;
    }
}
