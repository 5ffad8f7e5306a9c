/*
 * Stateless effect singleton; OcrListPresenter sends it when handling OnInit.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

public final class HideLoading extends OcrEffect {
    public static final HideLoading INSTANCE = new HideLoading();
}
