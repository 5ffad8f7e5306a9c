/*
 * Holds a container view and two child views for several layouts that share this shape. The caller
 * passes layoutType, and getRoot uses it to cast the container to the layout class that variant
 * uses.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    /**
     * Chooses the cast in getRoot. 1 means a LinearLayout container; every other value, including
     * negative or unlisted ones, means a ConstraintLayout.
     */
    public final int layoutType;
    @NonNull
    public final ViewGroup containerView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View firstView;

    public ContainerBinding(
            @NonNull ViewGroup containerView,
            @NonNull View secondView,
            @NonNull View firstView,
            int layoutType
    ) {
        this.layoutType = layoutType;
        this.containerView = containerView;
        this.secondView = secondView;
        this.firstView = firstView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The cast checks the container's real class at run time. For example, a binding built
        // with a LinearLayout and layoutType 0 throws ClassCastException here. Cases 0 and 2 to 11
        // behave exactly like default.
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) containerView;
            case 1:
                return (LinearLayout) containerView;
            case 2:
                return (ConstraintLayout) containerView;
            case 3:
                return (ConstraintLayout) containerView;
            case 4:
                return (ConstraintLayout) containerView;
            case 5:
                return (ConstraintLayout) containerView;
            case 6:
                return (ConstraintLayout) containerView;
            case 7:
                return (ConstraintLayout) containerView;
            case 8:
                return (ConstraintLayout) containerView;
            case 9:
                return (ConstraintLayout) containerView;
            case 10:
                return (ConstraintLayout) containerView;
            case 11:
                return (ConstraintLayout) containerView;
            default:
                return (ConstraintLayout) containerView;
        }
    }
}
