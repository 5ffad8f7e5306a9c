/*
 * View binding for add_recipe_host.xml: holds its root and the child views that callers use.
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

public final class AddRecipeHostBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View bar;
    @NonNull
    public final BottomButtonsView bottomButtonsView;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final ViewPager2 hostedFragment;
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
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final View progressView;
    @NonNull
    public final SnackbarContainerView ocrView;
    @NonNull
    public final View ocrPanel;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final BottomButtonsView bottomButtons;
    @NonNull
    public final View contentView;
    @NonNull
    public final SnackbarContainerView snackbar;
    @NonNull
    public final View containerView;

    public AddRecipeHostBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bar,
            @NonNull BottomButtonsView bottomButtonsView,
            @NonNull ErrorView errorView,
            @NonNull TextView headerTitle,
            @NonNull ViewPager2 hostedFragment,
            @NonNull ShimmerFrameLayout loader,
            @NonNull OcrProcessingView ocrProcessingView,
            @NonNull SavingView savingView,
            @NonNull SnackbarContainerView snackbarContainer,
            @NonNull TextView stepNumber,
            @NonNull DoubleIconToolbar toolbar
    ) {
        this.rootView = rootView;
        this.bar = bar;
        this.bottomButtonsView = bottomButtonsView;
        this.errorView = errorView;
        this.headerTitle = headerTitle;
        this.hostedFragment = hostedFragment;
        this.loader = loader;
        this.ocrProcessingView = ocrProcessingView;
        this.savingView = savingView;
        this.snackbarContainer = snackbarContainer;
        this.stepNumber = stepNumber;
        this.toolbar = toolbar;
        this.pager = rootView.findViewById(R.id.pager);
        this.progressView = rootView.findViewById(R.id.progressView);
        this.ocrView = rootView.findViewById(R.id.ocrView);
        this.ocrPanel = rootView.findViewById(R.id.ocrPanel);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.bottomButtons = rootView.findViewById(R.id.bottomButtons);
        this.contentView = rootView.findViewById(R.id.contentView);
        this.snackbar = rootView.findViewById(R.id.snackbar);
        this.containerView = rootView.findViewById(R.id.containerView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddRecipeHostBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bar;
            View bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.bottomButtonsView;
            BottomButtonsView bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonsView == null) {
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

            id = R.id.hostedFragment;
            ViewPager2 hostedFragment = ViewBindings.findChildViewById(rootView, id);
            if (hostedFragment == null) {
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

            return new AddRecipeHostBinding((ConstraintLayout) rootView, bar, bottomButtonsView, errorView, headerTitle, hostedFragment, loader, ocrProcessingView, savingView, snackbarContainer, stepNumber, toolbar);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
