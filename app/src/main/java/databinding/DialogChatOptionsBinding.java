/*
 * View binding for dialog_chat_options.xml: holds its root and the two option rows.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

/**
 * Binds a dialog that has two option rows. The bind method is the only code here that checks both
 * rows exist before creating an instance.
 */
public final class DialogChatOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView blockButton;
    @NonNull
    public final TextView deleteButton;

    /**
     * Only stores the references; no view lookup happens here.
     */
    public DialogChatOptionsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView blockButton,
            @NonNull TextView deleteButton
    ) {
        this.rootView = rootView;
        this.blockButton = blockButton;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChatOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Looks up blockButton and then deleteButton. If either is missing, id still holds that
        // view's id when control breaks out to the throw.
        missingId: {
            id = R.id.blockButton;
            TextView blockButton = ViewBindings.findChildViewById(rootView, id);
            if (blockButton == null) {
                break missingId;
            }
            id = R.id.deleteButton;
            TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new DialogChatOptionsBinding((LinearLayout) rootView, blockButton, deleteButton);
        }
        // getResourceName turns the id into a readable name, so the NullPointerException says
        // which view is missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
