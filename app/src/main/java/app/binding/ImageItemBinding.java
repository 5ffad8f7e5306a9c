/*
 * Pairs a ConstraintLayout root with the SmakerImageView inside it. Both come from the caller, and
 * getRoot returns the root as is.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.obsalix.smaker.views.image.SmakerImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageItemBinding implements ViewBinding {
    public final SmakerImageView image;
    public final ConstraintLayout root;
    
    public ImageItemBinding(final ConstraintLayout root, final SmakerImageView image) {
        this.root = root;
        this.image = image;
    }
    
    @Override
    public View getRoot() {
        return (View)this.root;
    }
}
