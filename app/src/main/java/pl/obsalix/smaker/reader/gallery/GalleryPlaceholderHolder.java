/*
 * GalleryBaseHolder over any given view, adding no state or behavior.
 */
package pl.obsalix.smaker.reader.gallery;

import android.view.View;

public final class GalleryPlaceholderHolder extends GalleryBaseHolder {

    public GalleryPlaceholderHolder(View itemView) {
        super(itemView);
    }
}
