/*
 * Holds a card's button, image and text together with their ConstraintLayout root. The constructor
 * takes the root last, and getRoot returns it unchanged. bind reads them from dialog_accept.xml.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

public final class ButtonCardBinding implements ViewBinding {
    public final Button button;
    public final ImageView image;
    public final ConstraintLayout root;
    public final TextView text;

    /**
     * Arguments come in the order button, image, text, root, and each is stored as given with no
     * null check, so a caller that swaps them gets fields of the wrong kind.
     */
    public ButtonCardBinding(Button button2, ImageView imageView, TextView textView, ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
        this.button = button2;
        this.image = imageView;
        this.text = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * Looks up button, image and text in that order; id is set before each lookup, so leaving the
     * labelled block carries the ID of the first child that came back null.
     */
    public static ButtonCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast needs rootView to be a ConstraintLayout; any other root throws
            // ClassCastException even when all three children were found.
            return new ButtonCardBinding(button, image, text, (ConstraintLayout) rootView);
        }
        // Reached only through break missingId; for example, if button and image are found but
        // text is null, the message carries the full resource name of R.id.text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
