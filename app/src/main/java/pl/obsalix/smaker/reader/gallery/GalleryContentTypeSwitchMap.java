/*
 * Ordinal-indexed table that gives ContentType.RECIPE case 1 and all other content types 0. If
 * RECIPE is absent at run time, the error is caught and its slot stays 0.
 */
package pl.obsalix.smaker.reader.gallery;

import pl.obsalix.backend.pojo.ContentType;

public abstract class GalleryContentTypeSwitchMap {
    public static final int[] $SwitchMap$pl$obsalix$backend$pojo$ContentType;

    static {
        int[] contentTypeMap = new int[ContentType.values().length];
        try {
            contentTypeMap[ContentType.RECIPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pl$obsalix$backend$pojo$ContentType = contentTypeMap;
    }
}
