/*
 * State change naming the image index to drop; OcrListPresenter builds it from OnRemoveIconClick
 * only when more than one image remains.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

public final class ImageRemoved extends OcrListEvent {
    public final int position;

    public ImageRemoved(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal exactly when positions match, so hashCode uses the position
        // alone.
        if (this != obj) {
            return (obj instanceof ImageRemoved) && this.position == ((ImageRemoved) obj).position;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        // For position 2 this yields "ImageRemoved(position=2)".
        int position = this.position;
        StringBuilder builder = new StringBuilder("ImageRemoved(position=");
        builder.append(position);
        builder.append(")");
        return builder.toString();
    }
}
