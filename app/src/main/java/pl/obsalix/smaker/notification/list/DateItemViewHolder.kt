/*
 * View holder for date header rows that exposes its binding to callers.
 */
package pl.obsalix.smaker.notification.list

import app.binding.ProfileSimpleItemBinding

internal class DateItemViewHolder(val binding: ProfileSimpleItemBinding) : NotificationViewHolder2(binding.root)
