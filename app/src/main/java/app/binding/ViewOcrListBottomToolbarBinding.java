/*
 * View binding for view_ocr_list_bottom_toolbar.xml: holds its root and the child views that
 * callers use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root ConstraintLayout of the OCR list's bottom toolbar with five TextView actions, a
 * selection-name TextView and two Groups. The caller passes all of them, and nothing is looked up.
 * A ConstraintLayout Group applies its visibility to every view it references, so each Group field
 * can show or hide a whole set of icons at once.
 */
public final class ViewOcrListBottomToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView cancelSelectionIcon;
    @NonNull
    public final Group defaultToolbarIcons;
    @NonNull
    public final TextView editIcon;
    @NonNull
    public final TextView markIcon;
    @NonNull
    public final TextView removeIcon;
    @NonNull
    public final TextView removeSelectionIcon;
    @NonNull
    public final Group selectionActiveGroup;
    @NonNull
    public final TextView selectionName;

    /**
     * Six parameters are TextView and two are Group, all in alphabetical field order. Swapping
     * defaultToolbarIcons with selectionActiveGroup, or any two TextViews, compiles but binds the
     * wrong views.
     */
    public ViewOcrListBottomToolbarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView cancelSelectionIcon,
            @NonNull Group defaultToolbarIcons,
            @NonNull TextView editIcon,
            @NonNull TextView markIcon,
            @NonNull TextView removeIcon,
            @NonNull TextView removeSelectionIcon,
            @NonNull Group selectionActiveGroup,
            @NonNull TextView selectionName
    ) {
        this.rootView = rootView;
        this.cancelSelectionIcon = cancelSelectionIcon;
        this.defaultToolbarIcons = defaultToolbarIcons;
        this.editIcon = editIcon;
        this.markIcon = markIcon;
        this.removeIcon = removeIcon;
        this.removeSelectionIcon = removeSelectionIcon;
        this.selectionActiveGroup = selectionActiveGroup;
        this.selectionName = selectionName;
    }

    /**
     * Returns the constructor's root unchanged.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
