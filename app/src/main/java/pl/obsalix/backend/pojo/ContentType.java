/*
 * Content kinds, each with a numeric id and the string used in JSON. Two lookup maps, one by id
 * and one by API name, are built once when the class loads, and both keep declaration order.
 * Switches on the constant turn a type into a ContentKind, a ContentListType or a fixed traffic
 * label.
 */
package pl.obsalix.backend.pojo;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import content.ContentKind;
import content.ContentListType;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.google.gson.annotations.SerializedName;

@Keep
public enum ContentType {
    /**
     * The JSON name matches apiName, so serialized values agree with the keys of mapByApiName.
     */
    @SerializedName("recipe")
    RECIPE(1, "recipe"),
    @SerializedName("article")
    ARTICLE(3, "article");

    /**
     * Captured once from values(), and both static maps are built from it.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The keys are boxed Long values, so a lookup with Integer 1 misses and only 1L finds RECIPE.
     */
    public static final Map<Long, ContentType> mapById;
    public static final Map<String, ContentType> mapByApiName;
    private final long id;
    private final String apiName;

    static {
        EnumEntries entries = getEntries();
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        // With two constants the computed capacity falls below 16, so it is raised to 16.
        if (capacity < 16) {
            capacity = 16;
        }
        Map linkedHashMap = new LinkedHashMap(capacity);
        for (Object entry : entries) {
            Object key = ((ContentType) entry).id;
            // A repeated id would overwrite the earlier entry, but ids 1 and 3 differ, so each
            // constant appears once.
            linkedHashMap.put(key, entry);
        }
        mapById = linkedHashMap;
        // The same pass runs again over apiName, giving a second map keyed by "recipe" and
        // "article".
        entries = getEntries();
        capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        linkedHashMap = new LinkedHashMap(capacity);
        for (Object entry : entries) {
            Object key = ((ContentType) entry).apiName;
            linkedHashMap.put(key, entry);
        }
        mapByApiName = linkedHashMap;
    }

    private ContentType(long id, String apiName) {
        this.id = id;
        this.apiName = apiName;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getApiName() {
        return this.apiName;
    }

    public final long getId() {
        return this.id;
    }

    public final ContentKind toLikeableContentType() {
        switch (this) {
            case ARTICLE:
                return ContentKind.ARTICLE;
            case RECIPE:
                return ContentKind.RECIPE;
            default:
                // Reached only if a constant is added without a branch here, because every current
                // constant returns above.
                NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
                throw noWhenBranchMatchedException;
        }
    }

    public final ContentListType toShareableContentType() {
        switch (this) {
            case ARTICLE:
                return ContentListType.ARTICLE;
            case RECIPE:
                return ContentListType.RECIPE;
            default:
                NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
                throw noWhenBranchMatchedException;
        }
    }

    /**
     * Returns a fixed label for each constant, separate from apiName.
     */
    public final String toTrafficLabel() {
        switch (this) {
            case ARTICLE:
                return "artykul";
            case RECIPE:
                return "przepis";
            default:
                NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
                throw noWhenBranchMatchedException;
        }
    }
}
