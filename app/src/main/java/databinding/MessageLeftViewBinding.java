/*
 * View binding for item_message_left_view.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.UserAvatar;

/**
 * Typed references for one message row. There is no bind method here, so the caller supplies every
 * view through the constructor.
 */
public final class MessageLeftViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final UserAvatar avatar;
    @NonNull
    public final TextView content;
    /**
     * An extra options icon that the right-hand message binding does not have, so code shared
     * between the two must not rely on it.
     */
    @NonNull
    public final ImageView messageOptions;
    @NonNull
    public final TextView time;

    /**
     * Assigns each view as given, with no null or type checks beyond the declared parameter types.
     */
    public MessageLeftViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull UserAvatar avatar,
            @NonNull TextView content,
            @NonNull ImageView messageOptions,
            @NonNull TextView time
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.content = content;
        this.messageOptions = messageOptions;
        this.time = time;
    }

    /**
     * Returns the row's root ConstraintLayout, as passed to the constructor.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
