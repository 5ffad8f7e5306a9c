/*
 * View binding for view_contents_slider_toolbar.xml: holds its root and the child views that
 * callers use.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.speech.view.AssistantToolbarIconView;

/**
 * Has no inflate or bind, so the caller passes every view into the constructor and no lookup
 * checks happen.
 */
public final class ViewContentsSliderToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView cookingModeIcon;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ImageView shareIcon;
    /**
     * Typed as AssistantToolbarIconView rather than ImageView, unlike the other four icons.
     */
    @NonNull
    public final AssistantToolbarIconView voiceAssistanceIcon;

    /**
     * Assigns the root and the five views in parameter order, with no checks beyond the
     * annotations.
     */
    public ViewContentsSliderToolbarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView backIcon,
            @NonNull ImageView cookingModeIcon,
            @NonNull ImageView likeIcon,
            @NonNull ImageView shareIcon,
            @NonNull AssistantToolbarIconView voiceAssistanceIcon
    ) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.cookingModeIcon = cookingModeIcon;
        this.likeIcon = likeIcon;
        this.shareIcon = shareIcon;
        this.voiceAssistanceIcon = voiceAssistanceIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
