/*
 * Click listener bound to one OcrPhotoView: mode 0 clears its active selection, and any other mode
 * places its pending selection.
 */
package app.parcel;

import android.view.View;

import pl.obsalix.smaker.ocr.OcrPhotoView;

/**
 * Обработчик нажатий, вызывающий действие OcrPhotoView в зависимости от режима.
 */
public final class ClickHandler implements View.OnClickListener {

    public final OcrPhotoView view;
    public final int mode;

    public ClickHandler(OcrPhotoView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                OcrPhotoView.clearActiveSelection(view);
                return;
            default:
                // Any mode other than 0 falls through here, so mode values are not range-checked.
                OcrPhotoView.placePendingSelection(view);
        }
    }
}
