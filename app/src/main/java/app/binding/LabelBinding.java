/*
 * Binding whose root is the TextView itself. variant is stored, but getRoot returns label whatever
 * its value.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements  ViewBinding {
    public final int variant;
    public final TextView label;
    
    public LabelBinding(final TextView label, final int variant) {
        this.variant = variant;
        this.label = label;
    }
    
    @Override
    public View getRoot() {
        return this.label;
    }
}
