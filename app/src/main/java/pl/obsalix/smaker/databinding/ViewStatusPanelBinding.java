/*
 * Binding for view_status_panel: the voice assistant's status panel with its title, subtitle and
 * animation. inflate adds the layout to the given parent.
 */
package pl.obsalix.smaker.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import pl.obsalix.smaker.R;

/**
 * Looks views up with findViewById and keeps whatever it returns, which is null for an absent id.
 */
public final class ViewStatusPanelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView textView;
    public final TextView subtitleView;
    public final LottieAnimationView animationView;

    private ViewStatusPanelBinding(ConstraintLayout root, TextView textView, TextView subtitleView,
            LottieAnimationView animationView) {
        this.root = root;
        this.textView = textView;
        this.subtitleView = subtitleView;
        this.animationView = animationView;
    }

    /**
     * Inflates with the parent only for layout params, then always adds the root to parent. parent
     * must therefore be non-null, and each call adds another panel. A root that is not a
     * ConstraintLayout makes the cast throw.
     */
    public static ViewStatusPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        ConstraintLayout root = (ConstraintLayout) layoutInflater.inflate(R.layout.view_status_panel, parent, false);
        parent.addView(root);
        return new ViewStatusPanelBinding(root, root.findViewById(R.id.textView),
                root.findViewById(R.id.subtitleView), root.findViewById(R.id.animationView));
    }

    /**
     * Returns the panel root that inflate added to the parent.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
