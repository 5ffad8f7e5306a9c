/*
 * View binding for view_add_recipe_additional_information.xml: holds its root and the child views
 * that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pl.obsalix.smaker.views.SmakerTextInputLayout;

/**
 * Groups the views of the additional-information step of adding a recipe; it has no bind method,
 * so instances come only from the constructor, which looks nothing up.
 */
public final class AddRecipeAdditionalInformationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SmakerTextInputLayout blogTextInputLayout;
    @NonNull
    public final TextInputEditText blogUrl;
    @NonNull
    public final LinearLayout competitionSection;
    @NonNull
    public final ScrollView content;
    @NonNull
    public final TextInputEditText kitchenToolsInput;
    @NonNull
    public final TextInputLayout kitchenToolsLayout;
    /**
     * plebisciteBottomBar is typed as a plain View, as is plebisciteTopBar, so only View methods
     * are available on these two fields without a cast.
     */
    @NonNull
    public final View plebisciteBottomBar;
    @NonNull
    public final TextView plebisciteHeader;
    @NonNull
    public final View plebisciteTopBar;
    @NonNull
    public final CheckBox selectAll;
    @NonNull
    public final LinearLayout tagSection;

    /**
     * Each argument is stored as given and is not checked against the layout or for null, because
     * the NonNull marks are not enforced at run time; a wrong or null view shows up only when that
     * field is used.
     */
    public AddRecipeAdditionalInformationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SmakerTextInputLayout blogTextInputLayout,
            @NonNull TextInputEditText blogUrl,
            @NonNull LinearLayout competitionSection,
            @NonNull ScrollView content,
            @NonNull TextInputEditText kitchenToolsInput,
            @NonNull TextInputLayout kitchenToolsLayout,
            @NonNull View plebisciteBottomBar,
            @NonNull TextView plebisciteHeader,
            @NonNull View plebisciteTopBar,
            @NonNull CheckBox selectAll,
            @NonNull LinearLayout tagSection
    ) {
        // Each parameter is copied into the field of the same name, so the order of these
        // assignments has no effect.
        this.rootView = rootView;
        this.blogTextInputLayout = blogTextInputLayout;
        this.blogUrl = blogUrl;
        this.competitionSection = competitionSection;
        this.content = content;
        this.kitchenToolsInput = kitchenToolsInput;
        this.kitchenToolsLayout = kitchenToolsLayout;
        this.plebisciteBottomBar = plebisciteBottomBar;
        this.plebisciteHeader = plebisciteHeader;
        this.plebisciteTopBar = plebisciteTopBar;
        this.selectAll = selectAll;
        this.tagSection = tagSection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to the constructor, the same object on every call.
        return rootView;
    }
}
