/*
 * Abstract view holder base for the OCR list, passing the row view straight to ViewHolder.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class OcrBaseViewHolder extends ViewHolder {
    public OcrBaseViewHolder(View view) {
        super(view);
    }
}
