/*
 * View binding for executor_item.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.ExecutorItemView;

public final class ExecutorItemBinding implements ViewBinding {
    public final int variant;
    @NonNull
    public final ExecutorItemView rootView;

    public ExecutorItemBinding(
            @NonNull ExecutorItemView rootView,
            int variant
    ) {
        this.rootView = rootView;
        this.variant = variant;
    }

    @Override
    @NonNull
    public ExecutorItemView getRoot() {
        return rootView;
    }
}
