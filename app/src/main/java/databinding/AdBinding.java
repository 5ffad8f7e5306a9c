/*
 * View binding for view_ad.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import pl.obsalix.smaker.ad.AdInnerFrameView;

/**
 * Holds the ad slot's views: the ad frame and layout, two dividers, a placeholder with its layout,
 * and a shimmer. It has no bind of its own, so whoever builds it must pass every view.
 */
public final class AdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AdInnerFrameView adFrame;
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final View placeholder;
    @NonNull
    public final LinearLayout placeholderLayout;
    /**
     * ShimmerFrameLayout draws an animated sheen over its children, so it can stand in while the
     * ad is loading.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;

    public AdBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AdInnerFrameView adFrame,
            @NonNull LinearLayout adLayout,
            @NonNull View dividerBottom,
            @NonNull View dividerTop,
            @NonNull FrameLayout frameLayout,
            @NonNull View placeholder,
            @NonNull LinearLayout placeholderLayout,
            @NonNull ShimmerFrameLayout shimmer
    ) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.adLayout = adLayout;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.frameLayout = frameLayout;
        this.placeholder = placeholder;
        this.placeholderLayout = placeholderLayout;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This ConstraintLayout is the view a caller adds to a parent. The other fields are only
        // references and are not attached by this class.
        return rootView;
    }
}
