/*
 * Holds two image views and a title text view under a ConstraintLayout. All four are set once in
 * the constructor, and getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ShapeImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Typed as ImageView, so a ShapeableImageView or any other ImageView subclass can be stored
     * here.
     */
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView secondImage;

    public ShapeImageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView firstImage,
            @NonNull ShapeableImageView image2,
            @NonNull ShapeableImageView image6,
            @NonNull ShapeableImageView image7,
            @NonNull TextView titleView,
            @NonNull ImageView secondImage
    ) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.titleView = titleView;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the container, so adding the binding's root to a parent brings all its child
        // views along.
        return rootLayout;
    }
}
