/*
 * View binding for dialog_search_list.xml: a LinearLayout root with the search field, a text view
 * and the RecyclerView of suggestions.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.SearchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchListBinding implements ViewBinding{
    public final RecyclerView recyclerView;
    public final LinearLayout root;
    public final SearchView searchView;
    public final TextView textView;
    
    public SearchListBinding(final LinearLayout root, final RecyclerView recyclerView, final SearchView searchView, final TextView textView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.textView = textView;
    }

    /**
     * Inflates with a null parent, so the returned root is attached to nothing, and layout
     * parameters on the XML root get no parent to apply to; the caller must add the view itself.
     */
    public static SearchListBinding inflate(final LayoutInflater inflater) {
        final View root = inflater.inflate(R.layout.dialog_search_list, null, false);
        // Checks recyclerView, then searchView, then textView; id moves ahead before each lookup,
        // so if recyclerView is found but searchView is null, the exception names searchView.
        int id = R.id.recyclerView;
        final RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
            id = R.id.searchView;
            final SearchView searchView = ViewBindings.findChildViewById(root, id);
            if (searchView != null) {
                id = R.id.textView;
                final TextView textView = ViewBindings.findChildViewById(root, id);
                if (textView != null) {
                    // The cast needs a LinearLayout root; a different root passes all three child
                    // checks and then throws ClassCastException here.
                    return new SearchListBinding((LinearLayout) root, recyclerView, searchView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    
    @Override
    public View getRoot() {
        // Returns the same root view that inflate produced, unchanged.
        return (View)this.root;
    }
}
