/*
 * Names four kinds of content list, including shopping lists.
 */
package content;

import app.enums.EnumEntries;
import app.signals.EnumEntriesHelper;

public enum ContentListType {
    RECIPE,
    ARTICLE,
    COOKBOOK,
    SHOPPING_LIST;

    private static final EnumEntries entries = EnumEntriesHelper.enumEntries(values());
}
