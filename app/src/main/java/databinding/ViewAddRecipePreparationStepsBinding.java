/*
 * View binding for view_add_recipe_preparation_steps.xml: holds its root and the child views that
 * callers use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.OcrProcessingView;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

/**
 * Every field is final and set once. bind fills all five children only after each has been found
 * under the root.
 */
public final class ViewAddRecipePreparationStepsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout stepsSection;
    @NonNull
    public final Button addStepButton;
    @NonNull
    public final SnackbarContainerView snackbarContainer;

    @NonNull
    public final OcrProcessingView ocrProcessingView;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Copies the given references into the fields as they are. Only bind checks that they exist.
     */
    public ViewAddRecipePreparationStepsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout stepsSection,
            @NonNull Button addStepButton,
            @NonNull SnackbarContainerView snackbarContainer,
            @NonNull OcrProcessingView ocrProcessingView,
            @NonNull ScrollView scrollView
    ) {
        this.rootView = rootView;
        this.stepsSection = stepsSection;
        this.addStepButton = addStepButton;
        this.snackbarContainer = snackbarContainer;
        this.ocrProcessingView = ocrProcessingView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAddRecipePreparationStepsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddRecipePreparationStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so that the returned view is the layout root, not the parent.
        // bind needs that root to find the children.
        View root = inflater.inflate(R.layout.view_add_recipe_preparation_steps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root has already been attached to the parent, if that was requested, before the
        // lookups run. If a child is missing, the exception is thrown with the view already added.
        return bind(root);
    }

    @NonNull
    public static ViewAddRecipePreparationStepsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order: stepsSection, addStepButton, snackbarContainer,
        // ocrProcessingView, scrollView. Each sets id before its search, so when snackbarContainer
        // is absent, id is R.id.snackbarContainer and the last two lookups are skipped.
        missingId: {
            id = R.id.stepsSection;
            LinearLayout stepsSection = ViewBindings.findChildViewById(rootView, id);
            if (stepsSection == null) {
                break missingId;
            }

            id = R.id.addStepButton;
            // The assignment casts the found view to Button. A view with this ID of another type
            // throws ClassCastException instead of returning null.
            Button addStepButton = ViewBindings.findChildViewById(rootView, id);
            if (addStepButton == null) {
                break missingId;
            }

            id = R.id.snackbarContainer;
            // Typed as SnackbarContainerView. The null check covers only an absent view, not a
            // view of the wrong class.
            SnackbarContainerView snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            id = R.id.ocrProcessingView;
            OcrProcessingView ocrProcessingView = ViewBindings.findChildViewById(rootView, id);
            if (ocrProcessingView == null) {
                break missingId;
            }
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            // Reached only when all five children were found. The cast requires the root to be a
            // ConstraintLayout.
            return new ViewAddRecipePreparationStepsBinding((ConstraintLayout) rootView, stepsSection, addStepButton, snackbarContainer, ocrProcessingView, scrollView);
        }
        // Only a break out of the labeled block leads here. The message carries the resource name
        // of the first missing ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
