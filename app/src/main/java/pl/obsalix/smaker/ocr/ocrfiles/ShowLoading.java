/*
 * Stateless effect singleton; markTutorialShown sends it before writing a preference flag.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

public final class ShowLoading extends OcrEffect {
    public static final ShowLoading INSTANCE = new ShowLoading();
}
