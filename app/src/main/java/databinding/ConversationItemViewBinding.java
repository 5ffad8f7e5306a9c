/*
 * View binding for conversation_item_view.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import pl.obsalix.smaker.views.UserAvatar;

/**
 * Has no bind or inflate method, so instances come only from the public constructor. The
 * constructor relies on the caller to pass views taken from one inflated row.
 */
public final class ConversationItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final UserAvatar avatar;
    @NonNull
    public final TextView content;
    /**
     * A ConstraintLayout Group, which lets the visibility of all its referenced views be set
     * together.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final TextView date;
    /**
     * A shimmer container from the Facebook shimmer library.
     */
    @NonNull
    public final ShimmerFrameLayout loader;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView user;

    /**
     * Stores each argument unchanged. Nothing here checks that the views belong to the same row.
     */
    public ConversationItemViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull UserAvatar avatar,
            @NonNull TextView content,
            @NonNull Group contentGroup,
            @NonNull TextView date,
            @NonNull ShimmerFrameLayout loader,
            @NonNull ImageView statusIcon,
            @NonNull TextView user
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.content = content;
        this.contentGroup = contentGroup;
        this.date = date;
        this.loader = loader;
        this.statusIcon = statusIcon;
        this.user = user;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the row root given to the constructor.
        return rootView;
    }
}
