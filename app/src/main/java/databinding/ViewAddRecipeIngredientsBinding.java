/*
 * View binding for view_add_recipe_ingredients.xml: holds its root and the child views that callers
 * use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.OcrProcessingView;

/**
 * Fields are final and filled once. bind creates an instance only after groupsSection, addGroup,
 * ocrProcessingView and scrollView have all been found under the root.
 */
public final class ViewAddRecipeIngredientsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout groupsSection;
    @NonNull
    public final View addGroup;

    @NonNull
    public final OcrProcessingView ocrProcessingView;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Assigns the four child views and the root directly. Nothing is looked up or checked here.
     */
    public ViewAddRecipeIngredientsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout groupsSection,
            @NonNull View addGroup,
            @NonNull OcrProcessingView ocrProcessingView,
            @NonNull ScrollView scrollView
    ) {
        this.rootView = rootView;
        this.groupsSection = groupsSection;
        this.addGroup = addGroup;
        this.ocrProcessingView = ocrProcessingView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAddRecipeIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the returned root has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddRecipeIngredientsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so that inflate returns the layout root rather than the parent,
        // which is what bind expects. The parent, when non-null, only provides layout params at
        // this step.
        View root = inflater.inflate(R.layout.view_add_recipe_ingredients, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAddRecipeIngredientsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID it is about to search for. The first null result breaks out with
        // that ID, so lookups after a missing view are skipped; a missing addGroup, for instance,
        // leaves id as R.id.addGroup.
        missingId: {
            id = R.id.groupsSection;
            LinearLayout groupsSection = ViewBindings.findChildViewById(rootView, id);
            if (groupsSection == null) {
                break missingId;
            }

            id = R.id.addGroup;
            View addGroup = ViewBindings.findChildViewById(rootView, id);
            if (addGroup == null) {
                break missingId;
            }

            id = R.id.ocrProcessingView;
            // The assignment casts the result to OcrProcessingView. A view with this ID but of
            // another class fails with ClassCastException rather than a null result.
            OcrProcessingView ocrProcessingView = ViewBindings.findChildViewById(rootView, id);
            if (ocrProcessingView == null) {
                break missingId;
            }
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only after every lookup has succeeded. A root
            // of any other type throws ClassCastException.
            return new ViewAddRecipeIngredientsBinding((ConstraintLayout) rootView, groupsSection, addGroup, ocrProcessingView, scrollView);
        }
        // Only a break reaches here. The missing ID's resource name is put into the
        // NullPointerException message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
