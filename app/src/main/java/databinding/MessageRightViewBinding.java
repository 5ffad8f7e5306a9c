/*
 * View binding for item_message_right_view.xml: holds its root and the child views that callers
 * use.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.UserAvatar;

/**
 * Typed references for one message row. It has the same avatar, content and time as the left
 * variant but no options icon, and no bind method.
 */
public final class MessageRightViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final UserAvatar avatar;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView time;

    /**
     * The caller must pass already-found views, because nothing here looks them up or checks them.
     */
    public MessageRightViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull UserAvatar avatar,
            @NonNull TextView content,
            @NonNull TextView time
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.content = content;
        this.time = time;
    }

    /**
     * Returns the constructor's root, which is the view that holds the whole row.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
