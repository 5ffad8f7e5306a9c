/*
 * Shared binding for several layouts that reuse six generic view slots. Which concrete view sits
 * in each slot depends on the constructor, and variant records which constructor built the
 * binding. getRoot ignores variant and always returns root, so variant matters only to code that
 * reads the slots and needs their real classes.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.home.category.FiltersView;
import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.ExecutorsCountPlaceholder;
import pl.obsalix.smaker.views.ExecutorsPhotoGalleryView;
import pl.obsalix.smaker.views.UserAvatar;
import pl.obsalix.smaker.views.image.SmakerImageView;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExecutorsBinding implements ViewBinding {
    public final int variant;
    public final View avatar;
    public final View image;
    public final View progress;
    public final ConstraintLayout root;
    public final View shimmer;
    public final View title;

    /**
     * General constructor; the caller picks variant and the slot contents.
     */
    public ExecutorsBinding(final ConstraintLayout root, final View image, final View title, final View avatar, final View progress, final ViewGroup shimmer, final int variant) {
        this.variant = variant;
        this.root = root;
        this.image = image;
        this.title = title;
        this.avatar = avatar;
        this.progress = progress;
        this.shimmer = shimmer;
    }
    
    /**
     * Variant 0: title holds an ImageView and avatar holds a SmakerImageView.
     */
    public ExecutorsBinding(final ConstraintLayout root, final ImageView image, final SmakerImageView avatar, final ProgressBar progress, final ImageView title, final ShimmerFrameLayout shimmer) {
        this.variant = 0;
        this.root = root;
        this.image = image;
        this.avatar = avatar;
        this.progress = progress;
        this.title = title;
        this.shimmer = shimmer;
    }
    
    @Override
    public View getRoot() {
        return (View)this.root;
    }

    /**
     * Variant 5: image holds a Group, avatar holds a second TextView, and title holds the first.
     */
    public ExecutorsBinding(final ConstraintLayout root, final Group group, final TextView textView, final ShimmerFrameLayout shimmer, final TextView secondTextView, final ProgressBar progress) {
        this.variant = 5;
        this.root = root;
        this.image = group;
        this.title = textView;
        this.shimmer = shimmer;
        this.avatar = secondTextView;
        this.progress = progress;
    }

    /**
     * Variant 3: the six UserAvatar arguments are not stored. image gets view, title the Group,
     * avatar the gallery, progress the count placeholder and shimmer the TextView.
     */
    public ExecutorsBinding(final ConstraintLayout root, final UserAvatar avatar1, final UserAvatar avatar2, final UserAvatar avatar3, final UserAvatar avatar4, final UserAvatar avatar5, final UserAvatar avatar6, final View view, final Group group, final ExecutorsPhotoGalleryView gallery, final ExecutorsCountPlaceholder countPlaceholder, final TextView textView) {
        this.variant = 3;
        this.root = root;
        this.image = view;
        this.title = group;
        this.avatar = gallery;
        this.progress = countPlaceholder;
        this.shimmer = textView;
    }

    /**
     * Variant 6, the category recipe list: image holds the ErrorView, title the FiltersView,
     * avatar the label TextView, progress the RecyclerView and shimmer the snackbar container.
     */
    public static ExecutorsBinding bindCategoryRecipesList(final View view) {
        int id = R.id.errorView;
        final ErrorView errorView = (ErrorView)ViewBindings.findChildViewById(view, R.id.errorView);
        if (errorView != null) {
            id = R.id.filtersView;
            final FiltersView filtersView = (FiltersView)ViewBindings.findChildViewById(view, R.id.filtersView);
            if (filtersView != null) {
                id = R.id.label;
                final TextView label = (TextView)ViewBindings.findChildViewById(view, R.id.label);
                if (label != null) {
                    id = R.id.recyclerView;
                    final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        id = R.id.snackbarContainer;
                        final SnackbarContainerView snackbarContainer = (SnackbarContainerView)ViewBindings.findChildViewById(view, R.id.snackbarContainer);
                        if (snackbarContainer != null) {
                            return new ExecutorsBinding((ConstraintLayout)view, errorView, filtersView, label, recyclerView, snackbarContainer, 6);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
