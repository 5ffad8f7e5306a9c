/*
 * View binding for photo_gallery_item.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.image.SmakerImageView;

public final class PhotoGalleryItemBinding implements ViewBinding {
    public final int variant;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SmakerImageView imageView;

    public PhotoGalleryItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SmakerImageView imageView,
            int variant
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.variant = variant;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
