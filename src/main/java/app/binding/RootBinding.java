/*
 * View binding for root.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.search.filters.multichoice.ItemInitialSelectFilterView;

public final class RootBinding implements ViewBinding {
    public final int variant;
    @NonNull
    public final ItemInitialSelectFilterView rootView;

    public RootBinding(
            @NonNull ItemInitialSelectFilterView rootView,
            int variant
    ) {
        this.rootView = rootView;
        this.variant = variant;
    }

    @Override
    @NonNull
    public ItemInitialSelectFilterView getRoot() {
        return rootView;
    }
}
