/*
 * View holder for the header row, keeping its adapter and binding.
 */
package pl.obsalix.smaker.cookbooks.edit

import bindings.HeaderItemBinding

internal class HeaderViewHolder(
    val adapter: CookBookEditAdapter,
    val binding: HeaderItemBinding
) : CookBookEditItemViewHolder(binding.root)
