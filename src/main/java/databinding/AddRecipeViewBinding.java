/*
 * View binding for add_recipe_view.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AddRecipeViewBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    public AddRecipeViewBinding(
            @NonNull ViewGroup rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }
}
