/*
 * Lists the row kinds of the shopping edit list: title, input, counter and ingredient.
 */
package pl.obsalix.smaker.shopping.edit;

import enums.EnumEntryList;
import app.signals.EnumEntriesHelper;

public enum EditFieldType {
    Title,
    Input,
    Counter,
    Ingredient;

    /**
     * Built once from values() when the class loads, so getEntries returns the same list on every
     * call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesHelper.entriesOf(values());
    public static final EditDefaults Companion = new EditDefaults();

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    private EditFieldType() {
    }
}
