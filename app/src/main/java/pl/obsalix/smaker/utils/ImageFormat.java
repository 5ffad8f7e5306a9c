/*
 * Three image formats whose declaration order fixes the ordinals the switch maps index by.
 */
package pl.obsalix.smaker.utils;

import kotlin.enums.EnumEntriesKt;

public enum ImageFormat {
    TMP,
    JPG,
    PNG;

    private static final kotlin.enums.EnumEntries $ENTRIES =
            EnumEntriesKt.enumEntries(values());
}
