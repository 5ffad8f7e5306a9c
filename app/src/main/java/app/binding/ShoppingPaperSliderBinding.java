/*
 * View binding for shopping_paper_slider.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the root ConstraintLayout of a shopping paper slider and its title TextView, ViewPager2
 * and MaterialButton, all supplied by the caller; it looks up nothing itself.
 */
public final class ShoppingPaperSliderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final MaterialButton showAllBtn;

    /**
     * The three child parameters have distinct types, so the compiler rejects a swapped argument.
     * Nothing here checks that they sit under rootView, so the caller must pass views from the
     * same inflated layout.
     */
    public ShoppingPaperSliderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleView,
            @NonNull ViewPager2 viewPager,
            @NonNull MaterialButton showAllBtn
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.viewPager = viewPager;
        this.showAllBtn = showAllBtn;
    }

    /**
     * Returns the constructor's root unchanged.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
