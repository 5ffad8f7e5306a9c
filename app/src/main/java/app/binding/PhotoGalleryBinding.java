/*
 * View binding for view_executors_photo_gallery.xml: holds its root and the child views that
 * callers use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.image.SmakerImageView;

/**
 * Holds the root, an add button, four image slots and a count text.
 */
public final class PhotoGalleryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Typed as ConstraintLayout, not Button, so click handling attaches to the layout itself.
     */
    @NonNull
    public final ConstraintLayout addImageButton;
    /**
     * The four image slots are separate fields, not an array, so code that fills slots by index
     * must map each index to a field itself.
     */
    @NonNull
    public final SmakerImageView image0;
    @NonNull
    public final SmakerImageView image1;
    @NonNull
    public final SmakerImageView image2;
    @NonNull
    public final SmakerImageView image3;
    @NonNull
    public final TextView imagesCountPlaceholder;

    /**
     * The four SmakerImageView parameters sit next to each other; argument order decides which
     * slot each view lands in, and a swap still compiles.
     */
    public PhotoGalleryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout addImageButton,
            @NonNull SmakerImageView image0,
            @NonNull SmakerImageView image1,
            @NonNull SmakerImageView image2,
            @NonNull SmakerImageView image3,
            @NonNull TextView imagesCountPlaceholder
    ) {
        this.rootView = rootView;
        this.addImageButton = addImageButton;
        this.image0 = image0;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.imagesCountPlaceholder = imagesCountPlaceholder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
