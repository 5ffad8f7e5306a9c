/*
 * View binding for view_ocr_photo.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

/**
 * Typed access to the photo view's children. bind looks up each view under the given root and
 * throws if any is missing.
 */
public final class OcrPhotoViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Typed as a plain View, so only generic View operations are available without a cast.
     */
    @NonNull
    public final View background;
    /**
     * A LinearLayout, so callers can add selection child views to it.
     */
    @NonNull
    public final LinearLayout ocrSelections;
    @NonNull
    public final ImageView image;

    public OcrPhotoViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View background,
            @NonNull LinearLayout ocrSelections,
            @NonNull ImageView image
    ) {
        this.rootView = rootView;
        this.background = background;
        this.ocrSelections = ocrSelections;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OcrPhotoViewBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup skips to the exception, with id left on the missing view.
        missingId: {
            // Order is background, ocrSelections, image, and only the first absent view is
            // reported.
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.ocrSelections;
            LinearLayout ocrSelections = ViewBindings.findChildViewById(rootView, id);
            if (ocrSelections == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the passed root is not a ConstraintLayout.
            return new OcrPhotoViewBinding((ConstraintLayout) rootView, background, ocrSelections, image);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // Names the missing id rather than returning null, so callers never receive a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
