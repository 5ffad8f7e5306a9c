/*
 * Three image formats whose declaration order fixes the ordinals the switch maps index by.
 */
package pl.obsalix.smaker.utils;

import app.signals.EnumEntriesHelper;

public enum ImageFormat {
    TMP,
    JPG,
    PNG;

    private static final af.a_2 $ENTRIES =
            EnumEntriesHelper.entriesOf(values());
}
