/*
 * Maps each ContentType ordinal to a small case number: 1 for RECIPE, 2 for ARTICLE, and 0 for
 * every other type.
 */
package content;

import pl.obsalix.backend.pojo.ContentType;

public abstract class ContentTypeSwitchMap {

    public static final int[] $SwitchMap$pl$obsalix$backend$pojo$ContentType;

    static {
        int[] iArr = new int[ContentType.values().length];
        // Catching NoSuchFieldError lets the table still build if a constant is absent at runtime.
        try {
            iArr[ContentType.RECIPE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ContentType.ARTICLE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$pl$obsalix$backend$pojo$ContentType = iArr;
    }
}
