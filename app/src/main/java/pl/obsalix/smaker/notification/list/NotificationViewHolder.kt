/*
 * View holder for notification rows whose view passes every listener callback to the given click
 * handler.
 */
package pl.obsalix.smaker.notification.list

import app.binding.ItemViewHolderBinding

internal class NotificationViewHolder(
    val binding: ItemViewHolderBinding,
    onItemClick: ItemClickHandler) : NotificationViewHolder2(binding.rootView as NotificationView) {

    init {
        (itemView as NotificationView).setListener { onItemClick(it) }
    }
}
