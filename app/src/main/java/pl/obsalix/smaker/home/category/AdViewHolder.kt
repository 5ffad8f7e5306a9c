/*
 * View holder for ad rows that keeps the owning adapter and uses the tile binding's root as its
 * item view.
 */
package pl.obsalix.smaker.home.category

import pl.obsalix.smaker.articles.ContentPagingAdapter
import app.binding.ShoppingTileBinding

class AdViewHolder(val adapter: ContentPagingAdapter, val binding: ShoppingTileBinding) :
    CategoryViewHolderBase(binding.root)
