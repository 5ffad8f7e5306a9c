/*
 * View binding for view_profile_header.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import pl.obsalix.smaker.reader.content.item.sponsored.ReaderLabelView;
import pl.obsalix.smaker.views.UserAvatar;

/**
 * Holds eleven child views plus the root, all final and set once by the constructor.
 */
public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton avatarBtn;
    @NonNull
    public final Button followBtn;
    @NonNull
    public final TextView likesCount;
    @NonNull
    public final View optionsBackground;
    @NonNull
    public final View placeholder;
    /**
     * A ConstraintLayout Group; setting its visibility applies to every view it references in the
     * layout.
     */
    @NonNull
    public final Group profileButtonsGroup;
    @NonNull
    public final TextView profileDesc;
    @NonNull
    public final UserAvatar profileImage;
    @NonNull
    public final TextView profileName;
    /**
     * Declared before shimmer, but the constructor takes shimmer first, so field order is no guide
     * to argument order.
     */
    @NonNull
    public final ReaderLabelView sponsoredView;
    @NonNull
    public final View shimmer;

    /**
     * optionsBackground, placeholder and shimmer are all plain View, and profileDesc, profileName
     * and likesCount are all TextView. Swapping arguments within either set compiles but binds the
     * wrong views.
     */
    public ProfileHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton avatarBtn,
            @NonNull Button followBtn,
            @NonNull TextView likesCount,
            @NonNull View optionsBackground,
            @NonNull View placeholder,
            @NonNull Group profileButtonsGroup,
            @NonNull TextView profileDesc,
            @NonNull UserAvatar profileImage,
            @NonNull TextView profileName,
            @NonNull View shimmer,
            @NonNull ReaderLabelView sponsoredView
    ) {
        this.rootView = rootView;
        this.avatarBtn = avatarBtn;
        this.followBtn = followBtn;
        this.likesCount = likesCount;
        this.optionsBackground = optionsBackground;
        this.placeholder = placeholder;
        this.profileButtonsGroup = profileButtonsGroup;
        this.profileDesc = profileDesc;
        this.profileImage = profileImage;
        this.profileName = profileName;
        this.shimmer = shimmer;
        this.sponsoredView = sponsoredView;
    }

    /**
     * Returns the ConstraintLayout root that callers attach to a parent view or dialog.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
