/*
 * Ordinal-indexed table that gives ContentType.RECIPE case 1 and every other content type 0. If
 * RECIPE is absent, the error is caught and its slot stays 0.
 */
package pl.obsalix.smaker.reader.executors;

import pl.obsalix.backend.pojo.ContentType;

public abstract class ExecutorsContentTypeSwitchMap {
    public static final int[] $SwitchMap$pl$obsalix$backend$pojo$ContentType;

    static {
        int[] contentTypeMap = new int[ContentType.values().length];
        try {
            contentTypeMap[ContentType.RECIPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pl$obsalix$backend$pojo$ContentType = contentTypeMap;
    }
}
