/*
 * View binding for view_profile_login_item.xml: holds its root and the child views that callers
 * use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.home.today.ShowMoreRecipeView;
import pl.obsalix.smaker.views.SingInUpEncouragementView;
import pl.obsalix.smaker.views.UserAvatar;

public final class ViewProfileLoginItemBinding implements ViewBinding {
    public final int variant;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SingInUpEncouragementView encouragementView;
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

    public ViewProfileLoginItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SingInUpEncouragementView encouragementView,
            int variant
    ) {
        this.rootView = rootView;
        this.encouragementView = encouragementView;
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

    @NonNull
    public static ViewProfileLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfileLoginItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_profile_login_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProfileLoginItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.siue;
            SingInUpEncouragementView encouragementView = ViewBindings.findChildViewById(rootView, id);
            if (encouragementView == null) {
                break missingId;
            }

            return new ViewProfileLoginItemBinding((ConstraintLayout) rootView, encouragementView, 0);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
