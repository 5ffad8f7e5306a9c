/*
 * View binding for view_error.xml (ErrorView): holds its root and the child views that callers use.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * No inflate or bind is defined. Instances come only from the constructor, with views the caller
 * supplies.
 */
public final class ViewErrorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final Button retryButton;

    /**
     * Stores the root, both texts and the retry button exactly as given, with no lookups.
     */
    public ViewErrorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView descriptionText,
            @NonNull TextView headerText,
            @NonNull Button retryButton
    ) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.headerText = headerText;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
