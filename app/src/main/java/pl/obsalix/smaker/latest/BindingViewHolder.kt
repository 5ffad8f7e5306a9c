/*
 * Pairs a tile binding with its adapter, using the binding root as the holder's view.
 */
package pl.obsalix.smaker.latest

import app.binding.TileBinding

class BindingViewHolder(
    val owner: LatestRecipesAdapter,
    val binding: TileBinding
) : LatestViewHolderBase(binding.root)
