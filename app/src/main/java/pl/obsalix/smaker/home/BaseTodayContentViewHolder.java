/*
 * Abstract home row base. Its public boxed stableId starts as null until a caller sets it, and its
 * onRecycle hook does nothing unless a subclass overrides it.
 */
package pl.obsalix.smaker.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("WeakerAccess")
public abstract class BaseTodayContentViewHolder extends RecyclerView.ViewHolder {
    public Long stableId;

    public BaseTodayContentViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("WeakerAccess")
    public void onRecycle() {
    }
}
