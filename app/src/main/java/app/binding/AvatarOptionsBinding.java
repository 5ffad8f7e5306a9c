/*
 * View binding for dialog_photo.xml, the photo-source sheet: its title and the three source options
 * (the third one, rootLayout, is shown only when several photos may be picked).
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

/**
 * Binds four TextViews beneath a LinearLayout root. It offers only bind, so callers inflate the
 * layout themselves and pass its root in.
 */
public final class AvatarOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView primaryButton;
    @NonNull
    public final TextView secondaryButton;
    /**
     * Despite its name this is a TextView, not a layout, and it is looked up and required like the
     * other three.
     */
    @NonNull
    public final TextView rootLayout;

    public AvatarOptionsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView titleLabel,
            @NonNull TextView primaryButton,
            @NonNull TextView secondaryButton,
            @NonNull TextView rootLayout
    ) {
        this.rootView = rootView;
        this.titleLabel = titleLabel;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up titleLabel, primaryButton, secondaryButton, then rootLayout. If several are absent,
     * only the first of these is named in the exception.
     */
    @NonNull
    public static AvatarOptionsBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup, break jumps past the return to the throw, while id keeps the value
        // that was not found.
        missingId: {
            id = R.id.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            TextView rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            // Requires the root passed in to be a LinearLayout; a different root type throws
            // ClassCastException.
            return new AvatarOptionsBinding((LinearLayout) rootView, titleLabel, primaryButton, secondaryButton, rootLayout);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // A required view absent from the hierarchy is reported as a NullPointerException whose
        // message carries the full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
