/*
 * View binding for view_profile_summary_item.xml: holds its root and the child views that callers
 * use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.home.today.ShowMoreRecipeView;
import pl.obsalix.smaker.views.UserAvatar;

public final class ViewProfileSummaryItemBinding implements ViewBinding {
    public final int variant;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final UserAvatar avatar;
    @NonNull
    public final TextView email;
    @NonNull
    public final TextView username;
    @NonNull
    public final TextView label;
    @NonNull
    public final ShowMoreRecipeView content;

    public ViewProfileSummaryItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull UserAvatar avatar,
            @NonNull TextView email,
            @NonNull TextView username,
            int variant
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.email = email;
        this.username = username;
        this.variant = variant;
        this.label = rootView.findViewById(R.id.label);
        this.content = rootView.findViewById(R.id.content);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
