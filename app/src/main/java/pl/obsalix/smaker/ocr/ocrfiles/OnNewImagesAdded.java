/*
 * Event carrying picked URIs; the presenter ignores an empty list, sends a single URI to cropping
 * and adds several at once.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

import android.net.Uri;

import java.util.ArrayList;

import pl.obsalix.smaker.ocr.ocrfiles.OcrListEvent;

public final class OnNewImagesAdded extends OcrListEvent {
    public final ArrayList<Uri> imagesUri;

    public OnNewImagesAdded(ArrayList<Uri> imagesUri) {
        this.imagesUri = imagesUri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality and hashCode both delegate to the list, so events holding equal URI lists
            // in the same order are equal; both need a non-null imagesUri.
            return (obj instanceof OnNewImagesAdded) && this.imagesUri.equals(((OnNewImagesAdded) obj).imagesUri);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.imagesUri.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OnNewImagesAdded(imagesUri=");
        builder.append(this.imagesUri);
        builder.append(")");
        return builder.toString();
    }
}
