/*
 * View binding for view_edit_and_remove_buttons.xml: holds its root and the child views that
 * callers use.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a ConstraintLayout root with two buttons. With no bind or inflate here, the caller
 * supplies every view to the constructor.
 */
public final class EditAndRemoveButtonsViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button editBtn;
    @NonNull
    public final Button removeBtn;

    /**
     * Assigns the three views as given, with no lookup and no null check.
     */
    public EditAndRemoveButtonsViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button editBtn,
            @NonNull Button removeBtn
    ) {
        this.rootView = rootView;
        this.editBtn = editBtn;
        this.removeBtn = removeBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
