/*
 * Event naming the image index whose edit icon was tapped; the presenter opens the cropper for
 * that image's URI.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

import pl.obsalix.smaker.ocr.ocrfiles.OcrListEvent;

public final class OnEditIconClicked extends OcrListEvent {
    public final int position;
    public OnEditIconClicked(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal when the other object is an OnEditIconClicked with the same position; hashCode
            // follows the same field.
            return (obj instanceof OnEditIconClicked) && this.position == ((OnEditIconClicked) obj).position;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        // Position 4 prints as "OnEditIconClicked(position=4)".
        int position = this.position;
        StringBuilder builder = new StringBuilder("OnEditIconClicked(position=");
        builder.append(position);
        builder.append(")");
        return builder.toString();
    }
}
