/*
 * Declares the two selectable OCR environments, Prod and Itg.
 */
package pl.obsalix.backend.api.ocr;

public enum OcrEnvironment {
    Prod,
    Itg;

    OcrEnvironment() {
    }

    private static final af.a_2 entries = b5.j_2.b(values());
}
