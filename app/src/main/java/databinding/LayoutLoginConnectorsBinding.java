/*
 * View binding for layout_login_connectors.xml: holds its root and the child views that callers
 * use.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has no bind method, so instances come only from the constructor and the caller must find the
 * three buttons itself.
 */
public final class LayoutLoginConnectorsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button btnApple;
    @NonNull
    public final Button btnFacebook;
    @NonNull
    public final Button btnGoogle;

    /**
     * Stores the caller's buttons without checks, so correct wiring depends entirely on what the
     * caller passes.
     */
    public LayoutLoginConnectorsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btnApple,
            @NonNull Button btnFacebook,
            @NonNull Button btnGoogle
    ) {
        this.rootView = rootView;
        this.btnApple = btnApple;
        this.btnFacebook = btnFacebook;
        this.btnGoogle = btnGoogle;
    }

    /**
     * Returns the root given to the constructor, which is the view callers attach or display.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
