/*
 * Event naming the image index whose remove icon was tapped; the presenter removes it unless it is
 * the only image.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

import pl.obsalix.smaker.ocr.ocrfiles.OcrListEvent;

public final class OnRemoveIconClick extends OcrListEvent {
    public final int position;
    public OnRemoveIconClick(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal when the other object is an OnRemoveIconClick with the same position; hashCode
            // uses the same field.
            return (obj instanceof OnRemoveIconClick) && this.position == ((OnRemoveIconClick) obj).position;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        // Position 0 prints as "OnRemoveIconClick(position=0)".
        int position = this.position;
        StringBuilder builder = new StringBuilder("OnRemoveIconClick(position=");
        builder.append(position);
        builder.append(")");
        return builder.toString();
    }
}
