/*
 * Binding for a simple profile row. getRoot returns the ConstraintLayout root whatever the
 * variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.obsalix.smaker.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ProfileSimpleItemBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootView;
    public final TextView label;

    public ProfileSimpleItemBinding(final ConstraintLayout rootView, final TextView label, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.label = label;
    }
    
    /**
     * Inflates unattached, checks that arrow is present without keeping it, keeps label, and
     * records variant 5.
     */
    public static ProfileSimpleItemBinding inflateProfileSimpleItem(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(R.layout.view_profile_root_simple_item, viewGroup, false);
        // id follows the checks, so the exception names arrow when that fails first, and label
        // otherwise.
        int id = R.id.arrow;
        if (((ImageView)ViewBindings.findChildViewById(inflate, R.id.arrow)) != null) {
            id = R.id.label;
            final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, R.id.label);
            if (textView != null) {
                return new ProfileSimpleItemBinding((ConstraintLayout)inflate, textView, 5);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
    
    @Override
    public View getRoot() {
        return (View)this.rootView;
    }
}
