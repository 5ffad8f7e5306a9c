/*
 * View holder that keeps the adapter and a shopping-tile binding, whose root goes to
 * ProfileViewHolder.
 */
package pl.obsalix.smaker.profile

import app.binding.ShoppingTileBinding

class ProfileFrameHolder(val adapter: MultiSectionAdapter, val binding: ShoppingTileBinding) : ProfileViewHolder(binding.root)
