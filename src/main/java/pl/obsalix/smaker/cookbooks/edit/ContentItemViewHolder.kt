/*
 * View holder for a content tile row, keeping its adapter and binding.
 */
package pl.obsalix.smaker.cookbooks.edit

import bindings.ContentItemBinding

internal class ContentItemViewHolder(
    val adapter: CookBookEditAdapter,
    val binding: ContentItemBinding
) : CookBookEditItemViewHolder(binding.root)
