/*
 * View holder for placeholder rows, using the tile binding's root as its item view.
 */
package pl.obsalix.smaker.home.category

import app.binding.ShoppingTileBinding

class PlaceholderViewHolder(val binding: ShoppingTileBinding) :
    CategoryViewHolderBase(binding.root)
