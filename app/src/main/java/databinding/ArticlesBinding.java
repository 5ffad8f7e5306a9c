/*
 * View binding for fragment_articles_list.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.DoubleIconToolbar;
import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.SavingView;

/**
 * The articles screen's views: toolbar, tabs, pager, error view and saving view, each a required
 * child under a ConstraintLayout root.
 */
public final class ArticlesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DoubleIconToolbar toolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final SavingView savingView;

    public ArticlesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DoubleIconToolbar toolbar,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull ErrorView errorView,
            @NonNull SavingView savingView
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.errorView = errorView;
        this.savingView = savingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each child by id in a fixed order and stops at the first one missing. id always
     * holds the id being looked for, so the exception names that view. Example: toolbar is found,
     * id becomes R.id.tabLayout, that lookup returns null, and the message ends with the resource
     * name of tabLayout.
     */
    @NonNull
    public static ArticlesBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to the one shared error path below with
        // a single break, instead of repeating the throw five times.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById returns null rather than throwing when no descendant has the id.
            // Its generic result is cast to the declared type, so a view of another class under
            // this id throws ClassCastException.
            DoubleIconToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.savingView;
            SavingView savingView = ViewBindings.findChildViewById(rootView, id);
            if (savingView == null) {
                break missingId;
            }

            // The root is cast only after all five children are found. A root of another type
            // throws ClassCastException here, not the missing-view exception.
            return new ArticlesBinding((ConstraintLayout) rootView, toolbar, tabLayout, viewPager, errorView, savingView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form, which is easier to trace than a raw integer.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
