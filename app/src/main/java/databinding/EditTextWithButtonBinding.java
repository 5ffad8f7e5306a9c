/*
 * View binding for view_edit_text_with_button.xml: holds its root and the child views that callers
 * use.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pl.obsalix.smaker.R;

/**
 * Binds the row that has an edit field and add and remove buttons. Two of its fields are looked up
 * by the constructor instead of being passed in.
 */
public final class EditTextWithButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Not a constructor parameter; it is filled by a lookup in the constructor.
     */
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final View bulletPoint;
    @NonNull
    public final Button addBtn;
    @NonNull
    public final TextInputEditText editText;
    @NonNull
    public final Button removeBtn;
    @NonNull
    public final TextInputLayout type;

    /**
     * Takes four child views as arguments but finds startIcon and bulletPoint itself.
     */
    public EditTextWithButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button addBtn,
            @NonNull TextInputEditText editText,
            @NonNull Button removeBtn,
            @NonNull TextInputLayout type
    ) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.editText = editText;
        this.removeBtn = removeBtn;
        this.type = type;
        // findViewById searches rootView and its whole subtree, so these two lookups depend on
        // rootView already holding its inflated children. The fields are final and do not follow
        // later changes to the tree.
        this.startIcon = rootView.findViewById(R.id.startIcon);
        this.bulletPoint = rootView.findViewById(R.id.bulletPoint);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
