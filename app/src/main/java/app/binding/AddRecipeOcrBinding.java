/*
 * View binding for add_recipe_ocr.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.recipe.add.baseinformation.AddRecipeBaseInformationView;
import pl.obsalix.smaker.views.TakePhotoOrSelectFileView;

/**
 * Immutable holder for six views of one inflated layout. Every field is final and set once in the
 * constructor, so each new inflation of the layout needs a new instance.
 */
public final class AddRecipeOcrBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AddRecipeBaseInformationView baseInformationView;
    @NonNull
    public final TakePhotoOrSelectFileView takePhotoOrFile;
    @NonNull
    public final View selectedOcrPhotosView;
    @NonNull
    public final View filledStateView;
    @NonNull
    public final View emptyStateView;

    /**
     * Does no checking of its own. Callers normally go through bind, which ensures each argument
     * was found beneath the root and is non-null.
     */
    public AddRecipeOcrBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AddRecipeBaseInformationView baseInformationView,
            @NonNull TakePhotoOrSelectFileView takePhotoOrFile,
            @NonNull View selectedOcrPhotosView,
            @NonNull View filledStateView,
            @NonNull View emptyStateView
    ) {
        this.rootView = rootView;
        this.baseInformationView = baseInformationView;
        this.takePhotoOrFile = takePhotoOrFile;
        this.selectedOcrPhotosView = selectedOcrPhotosView;
        this.filledStateView = filledStateView;
        this.emptyStateView = emptyStateView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddRecipeOcrBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container until the caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddRecipeOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always giving false lets the inflater build layout params suited to
        // parent's type. Attaching is then done by hand below, so the bound root is always the
        // inflated view and never the parent.
        View root = inflater.inflate(R.layout.add_recipe_ocr, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddRecipeOcrBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a failed lookup it still names the view
        // that was not found.
        int id;
        // Each break leaves this labeled block, skipping the return and falling through to the
        // throw below. The first missing view in lookup order is the one reported.
        missingId: {
            id = R.id.baseInformationView;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when none has the id. Because the type is inferred, a view of another
            // class with this id fails with ClassCastException instead.
            AddRecipeBaseInformationView baseInformationView = ViewBindings.findChildViewById(rootView, id);
            if (baseInformationView == null) {
                break missingId;
            }

            id = R.id.takePhotoOrFile;
            TakePhotoOrSelectFileView takePhotoOrFile = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoOrFile == null) {
                break missingId;
            }

            id = R.id.selectedOcrPhotosView;
            View selectedOcrPhotosView = ViewBindings.findChildViewById(rootView, id);
            if (selectedOcrPhotosView == null) {
                break missingId;
            }

            id = R.id.filledStateView;
            View filledStateView = ViewBindings.findChildViewById(rootView, id);
            if (filledStateView == null) {
                break missingId;
            }

            id = R.id.emptyStateView;
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new AddRecipeOcrBinding((ConstraintLayout) rootView, baseInformationView, takePhotoOrFile, selectedOcrPhotosView, filledStateView, emptyStateView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // For example, if only takePhotoOrFile is absent, id equals R.id.takePhotoOrFile at the
        // break, so the message carries that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
