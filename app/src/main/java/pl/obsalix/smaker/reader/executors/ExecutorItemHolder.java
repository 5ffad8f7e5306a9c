/*
 * RecyclerView holder for one executor item. Its item view is the binding's root cast to
 * ExecutorItemView, and it keeps both the binding and the owning ExecutorsAdapter.
 */
package pl.obsalix.smaker.reader.executors;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewHolderBinding;

import pl.obsalix.smaker.views.ExecutorItemView;

public final class ExecutorItemHolder extends RecyclerView.ViewHolder {
    public final ExecutorsAdapter parent;
    public final ItemViewHolderBinding binding;

    public ExecutorItemHolder(ExecutorsAdapter parent, ItemViewHolderBinding binding) {
        super((ExecutorItemView) binding.rootView);
        this.parent = parent;
        this.binding = binding;
    }
}
