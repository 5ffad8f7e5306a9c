/*
 * Host form event carrying a raw ArrayList of image URIs for OCR. Equality and hashing delegate to
 * the list, so the order of its elements matters.
 */
package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostFormEvent;
import java.util.ArrayList;

public final class OnOcrImagesAdded extends HostFormEvent {
    public final ArrayList imagesUri;

    public OnOcrImagesAdded(ArrayList arrayList) {
        this.imagesUri = arrayList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The list is dereferenced here and in hashCode, so it must be non-null.
        return (obj instanceof OnOcrImagesAdded) && this.imagesUri.equals(((OnOcrImagesAdded) obj).imagesUri);
    }

    public int hashCode() {
        return this.imagesUri.hashCode();
    }

    public String toString() {
        return "OnOcrImagesAdded(imagesUri=" + this.imagesUri + ')';
    }
}
