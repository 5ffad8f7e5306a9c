/*
 * Recipe filter kinds, each carrying the string that getApiName returns.
 */
package app.recipe.filter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecipeFilter {

    PREPARATION_TIME("preparationTime"),
    CATEGORY("category"),
    OPPORTUNITY("opportunity"),
    WORLD_CUISINE("worldCuisine"),
    INGREDIENTS("ingredients"),
    DIET("diet"),
    ARTICLE_CATEGORY("articleCategory");

    private final String apiName;

    RecipeFilter(String apiName) {
        this.apiName = apiName;
    }

    public final String getApiName() {
        return apiName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Built from values() once during class initialization, after the constants exist, and handed
     * out by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
