/*
 * View binding for view_ocr_list_top_toolbar.xml: holds its root and the child views that callers
 * use.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root ConstraintLayout of the OCR list's top toolbar with a save Button, a close
 * ImageView and a page-info TextView, all passed in.
 */
public final class ViewOcrListTopToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button saveIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView pageInfo;

    /**
     * Unlike the other bindings here, rootView comes last, after the three children. Callers must
     * keep this order, though the distinct types mean a misplaced argument fails to compile.
     */
    public ViewOcrListTopToolbarBinding(
            @NonNull Button saveIcon,
            @NonNull ImageView closeIcon,
            @NonNull TextView pageInfo,
            @NonNull ConstraintLayout rootView
    ) {
        this.saveIcon = saveIcon;
        this.closeIcon = closeIcon;
        this.pageInfo = pageInfo;
        this.rootView = rootView;
    }

    /**
     * Returns the root given as the constructor's last argument.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
