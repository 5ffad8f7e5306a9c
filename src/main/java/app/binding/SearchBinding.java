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

public final class SearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final PhotoDetectionView detectionView;
    @NonNull
    public final SearchHomeView home;
    @NonNull
    public final SearchResultView result;
    @NonNull
    public final CoordinatorLayout snackbarContainer;
    @NonNull
    public final PhotoDetectionView photoDetectionView;
    @NonNull
    public final View coordinatorLayout;
    @NonNull
    public final View searchHomeView;
    @NonNull
    public final View searchResultView;

    public SearchBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PhotoDetectionView detectionView,
            @NonNull SearchHomeView home,
            @NonNull SearchResultView result,
            @NonNull CoordinatorLayout snackbarContainer
    ) {
        this.rootView = rootView;
        this.detectionView = detectionView;
        this.home = home;
        this.result = result;
        this.snackbarContainer = snackbarContainer;
        this.photoDetectionView = rootView.findViewById(R.id.photoDetectionView);
        this.coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        this.searchHomeView = rootView.findViewById(R.id.searchHomeView);
        this.searchResultView = rootView.findViewById(R.id.searchResultView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.detectionView;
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

            return new SearchBinding((ConstraintLayout) rootView, detectionView, home, result, snackbarContainer);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
