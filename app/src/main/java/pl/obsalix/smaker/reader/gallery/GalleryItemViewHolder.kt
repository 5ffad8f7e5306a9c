/*
 * Row holder backed by ShoppingTileBinding; it hands the binding's root view to GalleryBaseHolder.
 */
package pl.obsalix.smaker.reader.gallery

import app.binding.ShoppingTileBinding

class GalleryItemViewHolder(
    val binding: ShoppingTileBinding
) : GalleryBaseHolder(
    binding.root
)
