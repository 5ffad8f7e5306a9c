/*
 * Lists the two modes, DEFAULT and OCR, and keeps an entries list built from values() in
 * declaration order.
 */
package pl.obsalix.smaker.recipe.add.host;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecipeAddMode {
    DEFAULT,
    OCR;

    private static final EnumEntries<RecipeAddMode> entries;

    static {
        entries = EnumEntriesKt.enumEntries(RecipeAddMode.values());
    }

    private RecipeAddMode() {
    }
}
