/*
 * Holds two text views inside a ConstraintLayout for layouts that share this shape. The
 * caller-supplied layoutType records which layout the views came from.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

final public class TwoTextBinding implements ViewBinding {
    public final int layoutType;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    public TwoTextBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView,
            int layoutType
    ) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;

        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // All branches return rootLayout, so any layoutType, even one outside 0 and 1, yields the
        // same root.
        switch (layoutType) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
