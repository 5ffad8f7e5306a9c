/*
 * View binding for fragment_search.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.search.detection.PhotoDetectionView;
import pl.obsalix.smaker.search.home.SearchHomeView;
import pl.obsalix.smaker.search.result.SearchResultView;

/**
 * Holds the root plus the photo detection, home and result views and a coordinator layout.
 */
public final class SearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final PhotoDetectionView photoDetectionView;
    @NonNull
    public final SearchHomeView searchHomeView;
    @NonNull
    public final SearchResultView searchResultView;
    /**
     * Filled from the view found under R.id.snackbarContainer, not an ID matching this field's
     * name.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Parameter names differ from field names: detectionView fills photoDetectionView, home fills
     * searchHomeView, result fills searchResultView, and snackbarContainer fills
     * coordinatorLayout.
     */
    public SearchBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PhotoDetectionView detectionView,
            @NonNull SearchHomeView home,
            @NonNull SearchResultView result,
            @NonNull CoordinatorLayout snackbarContainer
    ) {
        this.rootView = rootView;
        this.photoDetectionView = detectionView;
        this.searchHomeView = home;
        this.searchResultView = result;
        this.coordinatorLayout = snackbarContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the exception can name the view that was not found.
        int id;
        // The IDs are looked up in the order detectionView, home, result, snackbarContainer. The
        // first one not found breaks out of the block, and later IDs are never checked.
        missingId: {
            id = R.id.detectionView;
            // The resource IDs follow the parameter names, not the field names, so renaming a
            // field needs no layout change.
            PhotoDetectionView detectionView = ViewBindings.findChildViewById(rootView, id);
            if (detectionView == null) {
                break missingId;
            }

            id = R.id.home;
            SearchHomeView home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }

            id = R.id.result;
            SearchResultView result = ViewBindings.findChildViewById(rootView, id);
            if (result == null) {
                break missingId;
            }

            id = R.id.snackbarContainer;
            CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            // Reached only after all four views were found; the root must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new SearchBinding((ConstraintLayout) rootView, detectionView, home, result, snackbarContainer);
        }
        // The message carries the resource name of the missing view. For example, a missing result
        // view yields the name for R.id.result.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
