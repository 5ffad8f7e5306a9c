/*
 * Holds a content tile and its adapter, through which binding reaches click callbacks.
 */
package pl.obsalix.smaker.cookbooks.content

import app.binding.TileBinding

class ContentItemViewHolder(
    val adapter: CookBookContentAdapter,
    val binding: TileBinding
) : CookBookContentViewHolder(binding.root)
