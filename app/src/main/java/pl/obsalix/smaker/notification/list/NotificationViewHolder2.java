/*
 * Common base for the list's view holders, which lets the adapter cast any holder before checking
 * its concrete type.
 */
package pl.obsalix.smaker.notification.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * View holder base class
 */
public abstract class NotificationViewHolder2 extends ViewHolder {
    public NotificationViewHolder2(View itemView) {
        super(itemView);
    }
}
