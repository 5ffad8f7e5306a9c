/*
 * Finds and holds the views of a dialog with cancel and OK buttons, an icon, a label and a
 * description. bind looks them up by id, in a fixed order, under an already inflated root. It
 * builds the binding once all five are present; otherwise it throws a NullPointerException that
 * names the first id found missing.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.obsalix.smaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button okButton;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;

    public DialogBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button cancelButton,
            @NonNull Button okButton,
            @NonNull TextView descriptionView,
            @NonNull ImageView iconView,
            @NonNull TextView labelView
    ) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be a ConstraintLayout, and every id must lead to a view of the cast type;
     * otherwise a ClassCastException comes out instead of the NullPointerException.
     */
    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
            // The lookup order matters only for the error. If buttonOk and icon are both missing,
            // the block breaks at buttonOk, so that is the id reported.
            id = R.id.buttonCancel;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.buttonOk;
            Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.label;
            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            // Reached only after all five lookups gave non-null views.
            return new DialogBinding((ConstraintLayout) rootView, cancelButton, okButton,
                    descriptionView, iconView, labelView);
        }
        // id still holds the value set just before the failing lookup, and getResourceName turns
        // it into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
