/*
 * Keeps a LinearLayout root and its RecyclerView. The searchView and textView constructor
 * arguments are accepted but not kept.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.obsalix.smaker.views.SearchView;

import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding{
    public final RecyclerView recyclerView;
    public final LinearLayout root;
    
    public SearchListBinding(final LinearLayout root, final RecyclerView recyclerView, final SearchView searchView, final TextView textView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
    
    @Override
    public View getRoot() {
        return (View)this.root;
    }
}
