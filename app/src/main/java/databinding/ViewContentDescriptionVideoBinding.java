/*
 * View binding for view_content_description_video.xml: holds its root and the child views that
 * callers use.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.blogc.android.views.ExpandableTextView;

public final class ViewContentDescriptionVideoBinding implements ViewBinding {
    public final int variant;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ExpandableTextView text;
    @NonNull
    public final Button toggle;

    public ViewContentDescriptionVideoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ExpandableTextView text,
            @NonNull Button toggle,
            int variant
    ) {
        this.rootView = rootView;
        this.text = text;
        this.toggle = toggle;
        this.variant = variant;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
