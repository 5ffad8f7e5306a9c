/*
 * View binding for view_notification.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import pl.obsalix.smaker.R;

/**
 * All nine fields are final. bind fills them only after eight child lookups succeed, so none of
 * them is null in a built instance.
 */
public final class ViewNotificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShimmerFrameLayout loader;
    @NonNull
    public final View userAvatar;
    @NonNull
    public final View contentImage;
    @NonNull
    public final View username;
    @NonNull
    public final View contentTitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView time;
    @NonNull
    public final View userAvatarCover;

    /**
     * Assigns the root and the eight children in parameter order, with no checks.
     */
    public ViewNotificationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShimmerFrameLayout loader,
            @NonNull View userAvatar,
            @NonNull View contentImage,
            @NonNull View username,
            @NonNull View contentTitle,
            @NonNull TextView title,
            @NonNull TextView time,
            @NonNull View userAvatarCover
    ) {
        this.rootView = rootView;
        this.loader = loader;
        this.userAvatar = userAvatar;
        this.contentImage = contentImage;
        this.username = username;
        this.contentTitle = contentTitle;
        this.title = title;
        this.time = time;
        this.userAvatarCover = userAvatarCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind receives the layout root. Attaching to the parent, when
        // requested, is done on the next lines.
        View root = inflater.inflate(R.layout.view_notification, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNotificationBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups run in a fixed order, from loader to userAvatarCover. Each sets id before
        // its search, so a break carries the first absent ID; if username is missing, for example,
        // id is R.id.username, and contentTitle, title, time and userAvatarCover are never
        // searched.
        missingId: {
            id = R.id.loader;
            // The assignment casts the result to ShimmerFrameLayout, so a view with this ID of
            // another class throws ClassCastException.
            ShimmerFrameLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.userAvatar;
            View userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.contentImage;
            View contentImage = ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) {
                break missingId;
            }

            // Typed as a plain View, so any view with this ID passes; only its absence triggers
            // the break.
            id = R.id.username;
            View username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            id = R.id.contentTitle;
            View contentTitle = ViewBindings.findChildViewById(rootView, id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.userAvatarCover;
            View userAvatarCover = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarCover == null) {
                break missingId;
            }

            // Reached only after all eight lookups have returned views. The cast requires the root
            // to be a ConstraintLayout.
            return new ViewNotificationBinding((ConstraintLayout) rootView, loader, userAvatar, contentImage, username, contentTitle, title, time, userAvatarCover);
        }
        // The resource name of the ID left after the break goes into the NullPointerException
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
