/*
 * Lookup tables that turn an enum constant's ordinal into a small case number, one for ContentType
 * and one for ImageFormat, filled once when the class loads.
 */
package pl.obsalix.smaker.utils;

import content.ContentListType;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$content$ContentType;
    public static final int[] $SwitchMap$pl$obsalix$smaker$utils$ImageFormat;

    // Constants missing at runtime are skipped
    static {
        // The array is sized by the enum's current length, and slots without an entry stay 0,
        // which matches no case; ARTICLE's slot, for example, gets 2 whatever its ordinal is.
        int[] contentTypes = new int[ContentListType.values().length];
        try {
            contentTypes[ContentListType.RECIPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            contentTypes[ContentListType.ARTICLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            contentTypes[ContentListType.COOKBOOK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            contentTypes[ContentListType.SHOPPING_LIST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$content$ContentType = contentTypes;
        // The ImageFormat table uses the same scheme, so with TMP, JPG and PNG at ordinals 0 to 2
        // the array is {1, 2, 3}.
        int[] imageFormats = new int[ImageFormat.values().length];
        try {
            imageFormats[ImageFormat.TMP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            imageFormats[ImageFormat.JPG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            imageFormats[ImageFormat.PNG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$pl$obsalix$smaker$utils$ImageFormat = imageFormats;
    }
}
