/*
 * View binding for single_view.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.home.today.latest.RecipeCardsStackView;

public final class SingleViewBinding implements ViewBinding {
    public final int variant;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecipeCardsStackView stackView;

    public SingleViewBinding(
            @NonNull FrameLayout rootView,
            @NonNull RecipeCardsStackView stackView,
            int variant
    ) {
        this.rootView = rootView;
        this.stackView = stackView;
        this.variant = variant;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleViewBinding inflateAd(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return bind(inflater.inflate(R.layout.single_view, parent, false));
    }

    @NonNull
    public static SingleViewBinding inflateTileSlider(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return bind(inflater.inflate(R.layout.single_view, parent, false));
    }

    @NonNull
    public static SingleViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recipeCardsStackView;
            RecipeCardsStackView stackView = ViewBindings.findChildViewById(rootView, id);
            if (stackView == null) {
                break missingId;
            }

            return new SingleViewBinding((FrameLayout) rootView, stackView, 0);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
