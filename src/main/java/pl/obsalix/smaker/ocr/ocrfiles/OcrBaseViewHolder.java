/*
 * Abstract view holder base for the OCR list, passing the row view straight to v1_2.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

import android.view.View;

import androidx.recyclerview.widget.v1_2;

public abstract class OcrBaseViewHolder extends v1_2 {
    public OcrBaseViewHolder(View view) {
        super(view);
    }
}
