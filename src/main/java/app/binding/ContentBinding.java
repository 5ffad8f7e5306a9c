/*
 * View binding for content.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import pl.obsalix.smaker.R;
import pl.obsalix.smaker.home.today.ShowMoreRecipeView;

public final class ContentBinding implements ViewBinding {
    public final int variant;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RadioButton button;
    @NonNull
    public final ShowMoreRecipeView content;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final FlexboxLayout containerView;
    @NonNull
    public final TextView checkBox;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView moreCount;
    @NonNull
    public final TextView header;
    @NonNull
    public final ConstraintLayout container;

    public ContentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RadioButton button,
            int variant
    ) {
        this.rootView = rootView;
        this.button = button;
        this.variant = variant;
        this.content = rootView.findViewById(R.id.content);
        this.contentView = rootView.findViewById(R.id.contentView);
        this.containerView = rootView.findViewById(R.id.containerView);
        this.checkBox = rootView.findViewById(R.id.checkBox);
        this.title = rootView.findViewById(R.id.title);
        this.moreCount = rootView.findViewById(R.id.moreCount);
        this.header = rootView.findViewById(R.id.header);
        this.container = rootView.findViewById(R.id.container);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBinding inflateLastItem(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return bind(inflater.inflate(R.layout.content, parent, false));
    }

    @NonNull
    public static ContentBinding inflatePaper(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return bind(inflater.inflate(R.layout.content, parent, false));
    }

    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.option;
            RadioButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            return new ContentBinding((ConstraintLayout) rootView, button, 0);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
