/*
 * Wraps one LifecycleFrameLayout as a RecyclerView item and keeps a typed reference to the same
 * view that is passed as the item view.
 */
package pl.obsalix.smaker.reader.content;

import androidx.recyclerview.widget.RecyclerView;

import app.content2.LifecycleFrameLayout;

public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public final LifecycleFrameLayout callback;

    public ContentViewHolder(LifecycleFrameLayout callback) {
        super(callback);
        this.callback = callback;
    }
}
