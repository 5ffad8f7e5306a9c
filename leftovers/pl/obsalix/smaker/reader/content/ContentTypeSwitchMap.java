/*
 * Builds two lookup tables, indexed by enum ordinal, that turn ContentType and ReaderSection
 * values into small case numbers for switch statements. Any constant not listed maps to 0.
 */
package pl.obsalix.smaker.reader.content;

import app.reader.ReaderSection;

import pl.obsalix.backend.pojo.ContentType;

public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$pl$obsalix$backend$pojo$ContentType;
    public static final int[] $SwitchMap$app$reader$ReaderSection;

    static {
        // Sized from values(), so every ordinal is a valid index; for example, ARTICLE stores 2 at
        // its own ordinal.
        int[] contentTypeMap = new int[ContentType.values().length];
        // If a listed constant is absent from the enum at run time, the NoSuchFieldError is
        // swallowed and that slot stays 0, so class initialization does not fail.
        try {
            contentTypeMap[ContentType.RECIPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypeMap[ContentType.ARTICLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pl$obsalix$backend$pojo$ContentType = contentTypeMap;
        int[] sectionMap = new int[ReaderSection.values().length];
        try {
            sectionMap[ReaderSection.TITLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMap[ReaderSection.INGREDIENTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMap[ReaderSection.STEPS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMap[ReaderSection.DISABLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$reader$ReaderSection = sectionMap;
    }
}
