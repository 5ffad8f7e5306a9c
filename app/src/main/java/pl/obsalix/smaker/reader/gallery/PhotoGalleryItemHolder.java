/*
 * Gallery holder whose item view is the binding's root cast to ExecutorsPhotoGalleryItemView; it
 * keeps the binding and the owning ExecutorsAdapter. The cast throws if the root is any other view
 * type.
 */
package pl.obsalix.smaker.reader.gallery;

import app.binding.ShoppingTileBinding;

import pl.obsalix.smaker.reader.executors.ExecutorsAdapter;
import pl.obsalix.smaker.views.ExecutorsPhotoGalleryItemView;

public final class PhotoGalleryItemHolder extends GalleryBaseHolder {
    public final ExecutorsAdapter parent;
    public final ShoppingTileBinding binding;

    public PhotoGalleryItemHolder(ExecutorsAdapter parent, ShoppingTileBinding binding) {
        super((ExecutorsPhotoGalleryItemView) binding.rootView);
        this.parent = parent;
        this.binding = binding;
    }
}
