/*
 * Ad row holder of the articles list: keeps the owning adapter and the ad binding, whose root is
 * its item view.
 */
package pl.obsalix.smaker.articles

import app.binding.ShoppingTileBinding

internal class ItemViewHolder(val adapter: ContentPagingAdapter, val binding: ShoppingTileBinding) :
    ArticleViewHolder(binding.root)
