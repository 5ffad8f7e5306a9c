/*
 * View binding for add_recipe_base_information.xml: holds its root and the child views that callers
 * use.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pl.obsalix.smaker.views.AddImageView;

/**
 * Groups the views of the base-information step of adding a recipe; it has no bind method, so the
 * constructor is the only way to build one, and it looks nothing up.
 */
public final class AddRecipeBaseInformationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AddImageView addImage;
    @NonNull
    public final Spinner categorySpinner;
    @NonNull
    public final Spinner cookingTimeSpinner;
    @NonNull
    public final TextInputEditText descriptionInput;
    @NonNull
    public final Spinner prepTimeSpinner;
    @NonNull
    public final Spinner servingsSpinner;
    @NonNull
    public final TextInputEditText titleInput;
    @NonNull
    public final TextInputLayout titleView;
    @NonNull
    public final RelativeLayout titleViewProcessing;

    /**
     * The four Spinner parameters share a type, as do the two TextInputEditText ones, so swapping
     * them in a call still compiles but stores each view in the wrong field.
     */
    public AddRecipeBaseInformationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AddImageView addImage,
            @NonNull Spinner categorySpinner,
            @NonNull Spinner cookingTimeSpinner,
            @NonNull TextInputEditText descriptionInput,
            @NonNull Spinner prepTimeSpinner,
            @NonNull Spinner servingsSpinner,
            @NonNull TextInputEditText titleInput,
            @NonNull TextInputLayout titleView,
            @NonNull RelativeLayout titleViewProcessing
    ) {
        // Values are stored without a null check, since the NonNull marks are not enforced at run
        // time.
        this.rootView = rootView;
        this.addImage = addImage;
        this.categorySpinner = categorySpinner;
        this.cookingTimeSpinner = cookingTimeSpinner;
        this.descriptionInput = descriptionInput;
        this.prepTimeSpinner = prepTimeSpinner;
        this.servingsSpinner = servingsSpinner;
        this.titleInput = titleInput;
        this.titleView = titleView;
        this.titleViewProcessing = titleViewProcessing;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to the constructor, the same object on every call.
        return rootView;
    }
}
