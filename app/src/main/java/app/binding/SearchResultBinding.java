/*
 * Holds a search-result row's ConstraintLayout root and its title TextView, both supplied by the
 * caller. getRoot returns that root unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;

    public SearchResultBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.root = constraintLayout;
        this.title = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
