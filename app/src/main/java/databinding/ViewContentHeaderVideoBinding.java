/*
 * View binding for view_content_header_video.xml: holds its root and the child views that callers
 * use.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.UserAvatar;

public final class ViewContentHeaderVideoBinding implements ViewBinding {
    public final int variant;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView author;
    @NonNull
    public final UserAvatar avatar;
    @NonNull
    public final View avatarClick;
    @NonNull
    public final View hbar;
    @NonNull
    public final TextView title;

    public ViewContentHeaderVideoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView author,
            @NonNull UserAvatar avatar,
            @NonNull View avatarClick,
            @NonNull View hbar,
            @NonNull TextView title,
            int variant
    ) {
        this.rootView = rootView;
        this.author = author;
        this.avatar = avatar;
        this.avatarClick = avatarClick;
        this.hbar = hbar;
        this.title = title;
        this.variant = variant;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
