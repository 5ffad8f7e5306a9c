/*
 * View binding for filter_row.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import pl.obsalix.smaker.home.today.ShowMoreRecipeView;

public final class FilterRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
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

    public FilterRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShowMoreRecipeView content,
            @NonNull TextView contentView,
            @NonNull FlexboxLayout containerView,
            @NonNull TextView checkBox,
            @NonNull TextView title,
            @NonNull TextView moreCount,
            @NonNull TextView header,
            @NonNull ConstraintLayout container
    ) {
        this.rootView = rootView;
        this.content = content;
        this.contentView = contentView;
        this.containerView = containerView;
        this.checkBox = checkBox;
        this.title = title;
        this.moreCount = moreCount;
        this.header = header;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
