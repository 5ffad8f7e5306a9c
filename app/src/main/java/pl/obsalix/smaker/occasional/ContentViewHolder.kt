/*
 * Holds a tile binding and the adapter whose listeners it uses.
 */
package pl.obsalix.smaker.occasional

import app.binding.TileBinding

class ContentViewHolder(
    val adapter: OccasionalContentAdapter,
    val binding: TileBinding
) : OccasionalBaseViewHolder(binding.root)
