/*
 * Defines the two kinds of cooking-planner item content, each with a numeric id and the string
 * Gson uses for it in JSON, and builds id and API-name lookup maps once when the class
 * initializes.
 */
package pl.obsalix.backend.pojo.cookingplanner;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

public enum PlannerItemContentType {
    /**
     * The SerializedName value equals the apiName argument, so the JSON form and the mapByApiName
     * key are the same string.
     */
    @SerializedName("recipe")
    RECIPE(1L, "recipe"),
    @SerializedName("videoRecipe")
    VIDEO_RECIPE(2L, "videoRecipe");

    private final static EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final long id;
    private final String apiName;

    private final static Map<Long, PlannerItemContentType> mapById;

    private final static Map<String, PlannerItemContentType> mapByApiName;

    private PlannerItemContentType(long id, String apiName) {
        this.id = id;
        this.apiName = apiName;
    }

    /**
     * Hands out the field itself as a raw Map, so callers get untyped values.
     */
    public static final Map getMapByApiName() {
        return mapByApiName;
    }

    static {
        // Lookup maps keyed by id and by API name; capacity never below 16
        PlannerItemContentType[] types = values();
        // For two constants mapCapacity gives 3, so the floor of 16 is the capacity used.
        int capacity = Math.max(MapsKt.mapCapacity(types.length), 16);
        Map<Long, PlannerItemContentType> linkedHashMap = new LinkedHashMap<>(capacity);
        for (PlannerItemContentType type : types) {
            // A duplicate id would keep the later constant.
            linkedHashMap.put(type.id, type);
        }
        mapById = linkedHashMap;
        PlannerItemContentType[] types2 = values();
        int capacity2 = Math.max(MapsKt.mapCapacity(types2.length), 16);
        Map<String, PlannerItemContentType> linkedHashMap2 = new LinkedHashMap<>(capacity2);
        for (PlannerItemContentType type : types2) {
            linkedHashMap2.put(type.apiName, type);
        }
        mapByApiName = linkedHashMap2;
    }
}
