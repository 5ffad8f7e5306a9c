/*
 * View binding for item_article.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemArticleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemArticleBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
