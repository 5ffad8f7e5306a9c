/*
 * Lists the row kinds of the shopping edit list: title, input, counter and ingredient.
 */
package pl.obsalix.smaker.shopping.edit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EditFieldType {
    Title,
    Input,
    Counter,
    Ingredient;

    /**
     * Built once from values() when the class loads, so getEntries returns the same list on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final EditDefaults Companion = new EditDefaults();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private EditFieldType() {
    }
}
