/*
 * Gives one field shape, a root plus header, content, footer and extra views, to several unrelated
 * layouts. Each specialised constructor takes the concrete widgets of one layout and fixes
 * layoutType at 1, 4, 7, 8 or 9, while the general constructor takes layoutType from the caller.
 * getRoot casts the root to the layout class tied to that number, so the number and the root's
 * real class must agree or a ClassCastException follows. The same slot holds very different
 * widgets across layouts; footerView, for example, is a ShimmerFrameLayout, a text input or a
 * Lottie view.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;

import pl.obsalix.smaker.views.AddImageView;
import pl.obsalix.smaker.views.WatermarkView;

import androidx.viewbinding.ViewBinding;

public final class MediaBinding implements ViewBinding {
    /**
     * Chooses the root cast in getRoot: 1 means LinearLayout, 7 FrameLayout, and 0, 2 to 6 and 8
     * ConstraintLayout. Every other value means RelativeLayout.
     */
    public final int layoutType;
    /**
     * Typed as ViewGroup because the root is a ConstraintLayout, LinearLayout, FrameLayout or
     * RelativeLayout depending on the constructor.
     */
    @NonNull
    public final ViewGroup rootView;
    @NonNull
    public final View headerView;
    @NonNull
    public final View footerView;
    @NonNull
    public final View contentView;
    @NonNull
    public final View extraView;

    /**
     * The root is always a ConstraintLayout here, so layoutType must be 0, 2 to 6 or 8. Passing 1,
     * 7 or 9, for example, makes getRoot throw ClassCastException.
     */
    public MediaBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View headerView,
            @NonNull View contentView,
            @NonNull View footerView,
            @NonNull View extraView,
            int layoutType
    ) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.contentView = contentView;
        this.extraView = extraView;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (LinearLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return (ConstraintLayout) rootView;
            case 6:
                return (ConstraintLayout) rootView;
            case 7:
                return (FrameLayout) rootView;
            case 8:
                return (ConstraintLayout) rootView;
            default:
                // Reached by 9 and by any unlisted value, including negatives.
                return (RelativeLayout) rootView;
        }
    }

    public MediaBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView headerView,
            @NonNull ShimmerFrameLayout footerView,
            @NonNull FrameLayout contentView,
            @NonNull WatermarkView extraView
    ) {
        // 7 matches the FrameLayout case in getRoot.
        this.layoutType = 7;
        this.rootView = rootView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.contentView = contentView;
        this.extraView = extraView;
    }

    public MediaBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView extraView,
            @NonNull View headerView,
            @NonNull ShimmerFrameLayout footerView,
            @NonNull WebView contentView
    ) {
        // 8 is a ConstraintLayout case, matching this root; contentView holds a WebView in this
        // variant.
        this.layoutType = 8;
        this.rootView = rootView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.contentView = contentView;
        this.extraView = extraView;
    }

    public MediaBinding(
            @NonNull LinearLayout rootView,
            @NonNull AddImageView headerView,
            @NonNull Button contentView,
            @NonNull TextView extraView,
            @NonNull TextInputEditText footerView
    ) {
        // The LinearLayout variant; 1 is the only value that getRoot casts to LinearLayout.
        this.layoutType = 1;
        this.rootView = rootView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.contentView = contentView;
        this.extraView = extraView;
    }

    public MediaBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView extraView,
            @NonNull View headerView,
            @NonNull TextView contentView,
            @NonNull TextView footerView
    ) {
        // 4 shares the ConstraintLayout cast, and all four child slots hold text or plain views
        // here.
        this.layoutType = 4;
        this.rootView = rootView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.contentView = contentView;
        this.extraView = extraView;
    }

    public MediaBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout innerLayout,
            @NonNull LottieAnimationView headerView,
            @NonNull ImageView contentView,
            @NonNull LottieAnimationView footerView,
            @NonNull ImageView extraView
    ) {
        // 9 has no case of its own and falls to the RelativeLayout default, which matches this
        // root.
        this.layoutType = 9;
        this.rootView = rootView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.contentView = contentView;
        this.extraView = extraView;
    }
}
