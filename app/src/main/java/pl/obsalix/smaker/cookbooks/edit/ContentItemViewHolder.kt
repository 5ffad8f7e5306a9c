/*
 * View holder for a content tile row, keeping its adapter and binding.
 */
package pl.obsalix.smaker.cookbooks.edit

import app.binding.TileBinding

internal class ContentItemViewHolder(
    val adapter: CookBookEditAdapter,
    val binding: TileBinding
) : CookBookEditItemViewHolder(binding.root)
