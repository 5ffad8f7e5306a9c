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

public final class ReaderLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SmakerImageView icon;
    @NonNull
    public final TextView label;

    public ReaderLabelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SmakerImageView icon,
            @NonNull TextView label
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
