/*
 * View binding for view_content_user_comment.xml: holds its root and the child views that callers
 * use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.ExecutorsPhotoGalleryView;
import pl.obsalix.smaker.views.UserAvatar;

/**
 * Holds the root ConstraintLayout of a user comment's content and references to its avatar, texts,
 * like and reply controls, option icon, photo gallery, divider and spacer. The caller passes
 * sixteen children to the constructor. The constructor finds likeButton itself with findViewById
 * under the root, once, at construction.
 */
public final class UserCommentContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView answerTextButton;
    @NonNull
    public final UserAvatar avatar;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView date;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final LinearLayout likeSection;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final ImageView messageOptionsIcon;
    @NonNull
    public final ExecutorsPhotoGalleryView photoGalleryView;
    @NonNull
    public final ImageView replyArrow;
    @NonNull
    public final TextView responseText;
    @NonNull
    public final LinearLayout responsesSection;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView user;
    @NonNull
    public final View userClickArea;
    /**
     * Unlike the other fields, this one does not come from the caller. It is whatever the id
     * lookup under the root returns when the binding is built.
     */
    @NonNull
    public final View likeButton;

    /**
     * Parameters follow alphabetical field order, and many share a type: six TextViews
     * (answerTextButton, content, date, likeText, responseText, user), three ImageViews, two
     * LinearLayouts and two plain Views (dividerBottom, userClickArea). Swapping two arguments of
     * one type still compiles and binds the wrong view, so keep the order exact when calling or
     * changing this.
     */
    public UserCommentContentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView answerTextButton,
            @NonNull UserAvatar avatar,
            @NonNull TextView content,
            @NonNull TextView date,
            @NonNull View dividerBottom,
            @NonNull ImageView likeIcon,
            @NonNull LinearLayout likeSection,
            @NonNull TextView likeText,
            @NonNull ImageView messageOptionsIcon,
            @NonNull ExecutorsPhotoGalleryView photoGalleryView,
            @NonNull ImageView replyArrow,
            @NonNull TextView responseText,
            @NonNull LinearLayout responsesSection,
            @NonNull Space space,
            @NonNull TextView user,
            @NonNull View userClickArea
    ) {
        this.rootView = rootView;
        this.answerTextButton = answerTextButton;
        this.avatar = avatar;
        this.content = content;
        this.date = date;
        this.dividerBottom = dividerBottom;
        this.likeIcon = likeIcon;
        this.likeSection = likeSection;
        this.likeText = likeText;
        this.messageOptionsIcon = messageOptionsIcon;
        this.photoGalleryView = photoGalleryView;
        this.replyArrow = replyArrow;
        this.responseText = responseText;
        this.responsesSection = responsesSection;
        this.space = space;
        this.user = user;
        this.userClickArea = userClickArea;
        // Looked up after all assignments, from the root passed in. The layout must carry this id
        // beneath rootView for the field to refer to a view.
        this.likeButton = rootView.findViewById(R.id.likeButton);
    }

    /**
     * Returns the constructor's root unchanged.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
