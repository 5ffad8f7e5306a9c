/*
 * Builds a tile row holder and wires the tile's open and save clicks to PreviewClickAction
 * instances bound to the adapter.
 */
package pl.obsalix.smaker.articles

import databinding.ItemArticleTileBinding

internal class TileViewHolder(
    callbacks: ContentPagingAdapter,
    val binding: ItemArticleTileBinding,
) : ArticleViewHolder(binding.root) {

    init {
        binding.tile.setClickListeners(
            PreviewClickAction(callbacks, 0),
            onSaveClick = PreviewClickAction(callbacks, 1)
        )
    }
}
