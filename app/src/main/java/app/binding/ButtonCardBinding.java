/*
 * Holds a card's button, image and text together with their ConstraintLayout root. The constructor
 * takes the root last, and getRoot returns it unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonCardBinding implements ViewBinding {
    public final Button button;
    public final ImageView image;
    public final ConstraintLayout root;
    public final TextView text;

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
}
