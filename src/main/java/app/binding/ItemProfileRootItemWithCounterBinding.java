/*
 * View binding for item_profile_root_item_with_counter.xml: holds its root and the child views that
 * callers use.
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

public final class ItemProfileRootItemWithCounterBinding implements ViewBinding {
    public final int variant;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View badgeView;
    @NonNull
    public final TextView label;
    @NonNull
    public final UserAvatar avatar;
    @NonNull
    public final TextView username;
    @NonNull
    public final TextView email;
    @NonNull
    public final ShowMoreRecipeView content;

    public ItemProfileRootItemWithCounterBinding(
            @NonNull View badgeView,
            int variant
    ) {
        this.badgeView = badgeView;
        this.variant = variant;
        this.label = rootView.findViewById(R.id.label);
        this.avatar = rootView.findViewById(R.id.avatar);
        this.username = rootView.findViewById(R.id.username);
        this.email = rootView.findViewById(R.id.email);
        this.content = rootView.findViewById(R.id.content);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
