/*
 * Declares the two selectable OCR environments, Prod and Itg.
 */
package pl.obsalix.backend.api.ocr;

public enum OcrEnvironment {
    Prod,
    Itg;

    OcrEnvironment() {
    }

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
