/*
 * View binding for view_reader_content_label.xml: holds its root and the child views that callers
 * use.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.image.SmakerImageView;

/**
 * Holds an icon and a text label under one root. Instances come only from the constructor, because
 * there is no bind method.
 */
public final class ReaderLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SmakerImageView iconView;
    @NonNull
    public final TextView labelView;

    /**
     * Assigns the given views directly, with no lookup or null check.
     */
    public ReaderLabelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SmakerImageView iconView,
            @NonNull TextView labelView
    ) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    /**
     * Returns the root passed to the constructor.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
