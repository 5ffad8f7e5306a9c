/*
 * View holder over a calendar-day binding. Unlike the other holders, it keeps no adapter
 * reference.
 */
package pl.obsalix.smaker.profile

import app.binding.CalendarDayBinding

class ProfileRootHolder(val binding: CalendarDayBinding) : ProfileViewHolder(binding.root)
