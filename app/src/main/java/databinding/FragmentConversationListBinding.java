/*
 * View binding for fragment_conversation_list.xml: holds its root and the child views that callers
 * use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.DoubleIconToolbar;
import pl.obsalix.smaker.views.SearchView;

/**
 * Binds the conversation list screen: toolbar, list, search field and placeholder. The bind method
 * checks all four before building an instance.
 */
public final class FragmentConversationListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DoubleIconToolbar toolbar;
    /**
     * The RecyclerView that shows the conversations.
     */
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SearchView searchView;
    /**
     * Typed as plain View, so any widget with the placeholder id satisfies it.
     */
    @NonNull
    public final View placeholder;

    /**
     * Stores the references only; bind has already done the lookups and null checks.
     */
    public FragmentConversationListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DoubleIconToolbar toolbar,
            @NonNull RecyclerView list,
            @NonNull SearchView searchView,
            @NonNull View placeholder
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.list = list;
        this.searchView = searchView;
        this.placeholder = placeholder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConversationListBinding bind(@NonNull View rootView) {
        int id;
        // Looks up toolbar, list, searchView and placeholder, in that order. For example, if list
        // is missing, id is left holding R.id.list and control breaks out. searchView and
        // placeholder are then never looked up.
        missingId: {
            id = R.id.toolbar;
            // If the view with this id is not a DoubleIconToolbar, the generic return causes a
            // ClassCastException at this assignment.
            DoubleIconToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.placeholder;
            View placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. It also requires the root to be a
            // ConstraintLayout.
            return new FragmentConversationListBinding((ConstraintLayout) rootView, toolbar, list, searchView, placeholder);
        }
        // Converts the id left over from the failed lookup into its resource name for the
        // exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
