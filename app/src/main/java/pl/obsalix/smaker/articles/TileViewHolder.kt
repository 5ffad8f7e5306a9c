/*
 * Builds a tile row holder and wires the tile's open and save clicks to PreviewClickAction
 * instances bound to the adapter.
 */
package pl.obsalix.smaker.articles

import app.binding.TileBinding

internal class TileViewHolder(
    callbacks: ContentPagingAdapter,
    val binding: TileBinding,
) : ArticleViewHolder(binding.root) {

    init {
        binding.tileView.setClickListeners(
            PreviewClickAction(callbacks, 0),
            onActionClick = PreviewClickAction(callbacks, 1)
        )
    }
}
