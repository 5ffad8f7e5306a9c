/*
 * Notification kinds named by strings, each tied to the ApiHolder class of its destination data.
 * The map from API name to constant is built once when the class loads and is returned by
 * getMapByApiName. A caller can turn a string into a type, and then the type into its data class.
 */
package pl.obsalix.backend.pojo.notification;

import app.api.ApiHolder;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.google.gson.annotations.SerializedName;

import pl.obsalix.backend.api.pojo.notification.data.AContentDestinationData;
import pl.obsalix.backend.api.pojo.notification.data.AProfileDestinationData;

public enum NotificationType {
    /**
     * Each apiName equals both the constant name and its JSON name, so the map keys match
     * serialized values.
     */
    @SerializedName("COMMENT_RECIPE")
    COMMENT_RECIPE("COMMENT_RECIPE", AContentDestinationData.class),
    @SerializedName("COMMENT_COMMENT")
    COMMENT_COMMENT("COMMENT_COMMENT", AContentDestinationData.class),
    /**
     * Only START_OBSERVING carries profile destination data, and every other kind uses content
     * destination data.
     */
    @SerializedName("START_OBSERVING")
    START_OBSERVING("START_OBSERVING", AProfileDestinationData.class),
    @SerializedName("USER_PLANNING_COOK")
    USER_PLANNING_COOK("USER_PLANNING_COOK", AContentDestinationData.class),
    @SerializedName("ADD_RECIPE")
    ADD_RECIPE("ADD_RECIPE", AContentDestinationData.class),
    @SerializedName("ADD_COOKBOOK")
    ADD_COOKBOOK("ADD_COOKBOOK", AContentDestinationData.class),
    @SerializedName("PLANNING_REMINDER")
    PLANNING_REMINDER("PLANNING_REMINDER", AContentDestinationData.class),
    @SerializedName("PLANNING_FEEDBACK")
    PLANNING_FEEDBACK("PLANNING_FEEDBACK", AContentDestinationData.class),
    @SerializedName("RECIPE_IN_ARTICLE")
    RECIPE_IN_ARTICLE("RECIPE_IN_ARTICLE", AContentDestinationData.class),
    @SerializedName("RECIPE_OF_DAY")
    RECIPE_OF_DAY("RECIPE_OF_DAY", AContentDestinationData.class);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private static final Map<String, NotificationType> mapByApiName;
    private final String apiName;
    private final Class<? extends ApiHolder> dataClass;

    static {
        // Ten constants still yield a capacity below 16, so the floor of 16 applies.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(ENTRIES, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        Map linkedHashMap = new LinkedHashMap(capacity);
        for (Object entry : ENTRIES) {
            Object v = ((NotificationType) entry).apiName;
            // The names are all distinct, so no entry is overwritten and all ten constants are
            // present.
            linkedHashMap.put(v, entry);
        }
        mapByApiName = linkedHashMap;
    }

    /**
     * The raw Class argument is stored in a field bounded to ApiHolder subtypes, and every
     * constant passes one of the two destination data classes.
     */
    private NotificationType(String apiName, Class dataClass) {
        this.apiName = apiName;
        this.dataClass = dataClass;
    }

    public static final Map getMapByApiName() {
        return mapByApiName;
    }

    /**
     * Returns the data class tied to this constant, for example AProfileDestinationData for
     * START_OBSERVING.
     */
    public final Class getDataClass() {
        return this.dataClass;
    }
}
