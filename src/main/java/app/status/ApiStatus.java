/*
 * Maps API status strings to enum constants. The static block indexes every constant by its
 * apiName in a LinkedHashMap, in declaration order, and getMapByApiName hands out that map for
 * lookups.
 */
package app.status;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.y_2;

public enum ApiStatus {
    Processing("processing"),
    NotFound("not_found"),
    Ready("ready");

    private static final af.a_2 entries;
    public static final Companion Companion = new Companion();
    private static final Map<String, ApiStatus> mapByApiName;
    private final String apiName;

    static {
        entries = b5.j_2.b(values());
        ApiStatus[] statuses = values();
        // Whatever y_2.Y returns, the map capacity never goes below 16.
        int capacity = y_2.Y(statuses.length);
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
