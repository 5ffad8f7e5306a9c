/*
 * Names four kinds of content list, including shopping lists.
 */
package content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentListType {
    RECIPE,
    ARTICLE,
    COOKBOOK,
    SHOPPING_LIST;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
