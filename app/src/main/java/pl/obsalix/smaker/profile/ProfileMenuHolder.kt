/*
 * View holder for a menu row. It keeps the adapter and a simple-item binding, whose root goes to
 * ProfileViewHolder.
 */
package pl.obsalix.smaker.profile

import app.binding.ProfileSimpleItemBinding

class ProfileMenuHolder(val adapter: MultiSectionAdapter, val binding: ProfileSimpleItemBinding) : ProfileViewHolder(binding.root)
