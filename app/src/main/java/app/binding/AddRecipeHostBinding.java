/*
 * View binding for fragment_add_recipe_host.xml: holds its root and the child views that callers
 * use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.BottomButtonsView;
import pl.obsalix.smaker.views.DoubleIconToolbar;
import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.OcrProcessingView;
import pl.obsalix.smaker.views.SavingView;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

/**
 * Ties together the views of the add-recipe host screen; bind fills it from an inflated tree, the
 * constructor takes the views directly, and every field is final once built.
 */
public final class AddRecipeHostBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * bar is kept as a plain View, so bind accepts any view type found under R.id.bar.
     */
    @NonNull
    public final View bar;
    /**
     * bottomButtons is filled from the view with id bottomButtonsView, not one named
     * bottomButtons.
     */
    @NonNull
    public final BottomButtonsView bottomButtons;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final TextView headerTitle;
    /**
     * viewPager is filled from the view with id hostedFragment, so the field name and the id
     * differ, and bind must follow the id.
     */
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ShimmerFrameLayout loader;
    @NonNull
    public final OcrProcessingView ocrProcessingView;
    @NonNull
    public final SavingView savingView;
    @NonNull
    public final SnackbarContainerView snackbarContainer;
    @NonNull
    public final TextView stepNumber;
    @NonNull
    public final DoubleIconToolbar toolbar;

    /**
     * Stores the twelve views as passed, with no lookup or null check; the NonNull marks are not
     * enforced at run time.
     */
    public AddRecipeHostBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bar,
            @NonNull BottomButtonsView bottomButtons,
            @NonNull ErrorView errorView,
            @NonNull TextView headerTitle,
            @NonNull ViewPager2 viewPager,
            @NonNull ShimmerFrameLayout loader,
            @NonNull OcrProcessingView ocrProcessingView,
            @NonNull SavingView savingView,
            @NonNull SnackbarContainerView snackbarContainer,
            @NonNull TextView stepNumber,
            @NonNull DoubleIconToolbar toolbar
    ) {
        this.rootView = rootView;
        this.bar = bar;
        this.bottomButtons = bottomButtons;
        this.errorView = errorView;
        this.headerTitle = headerTitle;
        this.viewPager = viewPager;
        this.loader = loader;
        this.ocrProcessingView = ocrProcessingView;
        this.savingView = savingView;
        this.snackbarContainer = snackbarContainer;
        this.stepNumber = stepNumber;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind or to the constructor.
        return rootView;
    }

    /**
     * Looks up eleven children in a fixed order below the root, and returns a binding only when
     * all of them are found; the first miss stops the search.
     */
    @NonNull
    public static AddRecipeHostBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block past the return and leaves id set to
        // the id that failed, so the throw below can name it.
        missingId: {
            id = R.id.bar;
            View bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.bottomButtonsView;
            BottomButtonsView bottomButtons = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtons == null) {
                break missingId;
            }

            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            // findChildViewById is generic, so its result takes the type of the variable it is
            // assigned to; a view with this id that is not a ViewPager2 fails here with
            // ClassCastException instead of the missing-view message, and the same holds for every
            // lookup.
            id = R.id.hostedFragment;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.loader;
            ShimmerFrameLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.ocrProcessingView;
            OcrProcessingView ocrProcessingView = ViewBindings.findChildViewById(rootView, id);
            if (ocrProcessingView == null) {
                break missingId;
            }

            id = R.id.savingView;
            SavingView savingView = ViewBindings.findChildViewById(rootView, id);
            if (savingView == null) {
                break missingId;
            }

            id = R.id.snackbarContainer;
            SnackbarContainerView snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            id = R.id.stepNumber;
            TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
            if (stepNumber == null) {
                break missingId;
            }

            id = R.id.toolbar;
            DoubleIconToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast last, after all eleven children are found, so a root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new AddRecipeHostBinding((ConstraintLayout) rootView, bar, bottomButtons, errorView, headerTitle, viewPager, loader, ocrProcessingView, savingView, snackbarContainer, stepNumber, toolbar);
        }
        // For example, if both loader and toolbar are missing, loader is checked first, so the
        // message names only the resource name of loader.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
