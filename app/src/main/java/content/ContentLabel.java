/*
 * Enumerates the content labels with the string each one has in the API, and at class
 * initialisation builds a lookup from that string back to the label. NONE uses the empty string,
 * so an empty API value resolves to NONE through getMapByApiName.
 */
package content;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentLabel {
    DISH_OF_THE_DAY("dishOfTheDay"),
    SPONSORED("sponsored"),
    PAID_COOPERATION("paidCooperation"),
    PROMO("promoMaterial"),
    CUSTOM_CONTENT("customMaterial"),
    PRESS("pressRelease"),
    NONE("");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String apiName;
    public static final TileContentFilter Companion = new TileContentFilter();

    private static final Map<String, ContentLabel> mapByApiName;

    static {
        // With seven labels the computed capacity falls below 16, so the floor of 16 applies.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // LinkedHashMap keeps insertion order, and a repeated apiName would replace the label
        // stored before it.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        java.util.Iterator it = entries.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            ContentLabel label = (ContentLabel) next;
            linkedHashMap.put(label.apiName, next);
        }
        mapByApiName = linkedHashMap;
    }

    ContentLabel(String str) {
        this.apiName = str;
    }

    public static final Map getMapByApiName() {
        return mapByApiName;
    }
}
