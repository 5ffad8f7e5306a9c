/*
 * Common base for the list's view holders, which lets the adapter cast any holder before checking
 * its concrete type.
 */
package pl.obsalix.smaker.notification.list;

import android.view.View;

import androidx.recyclerview.widget.v1_2;

/**
 * View holder base class
 */
public abstract class NotificationViewHolder2 extends v1_2 {
    public NotificationViewHolder2(View itemView) {
        super(itemView);
    }
}
