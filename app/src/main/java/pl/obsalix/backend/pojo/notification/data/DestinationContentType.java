/*
 * Lists the content kinds a notification destination can point to, each tied to the API string
 * also used as its JSON name. At class load a static block builds a map from that string to the
 * constant, and toContentType converts a constant to the shared ContentType.
 */
package pl.obsalix.backend.pojo.notification.data;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import pl.obsalix.backend.pojo.ContentType;

public enum DestinationContentType {
	@SerializedName("recipe")
	RECIPE("recipe"),

	@SerializedName("cookbook")
	COOKBOOK("cookbook"),

	@SerializedName("article")
	ARTICLE("article");

	private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

	private static final Map<String, DestinationContentType> mapByApiName;

	private final String apiName;

	// Lookup of the values by their API name.
	static {
		// The size of ENTRIES (or 10 if it is not a collection) becomes a hash capacity that is
		// raised to at least 16; three entries give less than 16, so 16 is used.
		int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(ENTRIES, 10));
		if (capacity < 16) {
			capacity = 16;
		}
		Map<String, DestinationContentType> map = new LinkedHashMap<>(capacity);
		for (Object entry : ENTRIES) {
			DestinationContentType type = (DestinationContentType) entry;
			// A repeated apiName would replace the earlier constant, so the strings must stay
			// distinct.
			map.put(type.apiName, type);
		}
		mapByApiName = map;
	}

	DestinationContentType(String apiName) {
		this.apiName = apiName;
	}

	public static final Map getMapByApiName() {
		return mapByApiName;
	}

	public final ContentType toContentType() {
		switch (this) {
			case RECIPE:
				return ContentType.RECIPE;
			case ARTICLE:
				return ContentType.ARTICLE;
			case COOKBOOK:
				// COOKBOOK has no ContentType counterpart, so converting it always throws
				// IllegalArgumentException.
				throw new IllegalArgumentException("Unknown ContentType value for " + this);
			default:
				throw new NoWhenBranchMatchedException();
		}
	}
}
